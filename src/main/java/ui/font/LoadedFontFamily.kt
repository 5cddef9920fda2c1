package ui.font

class LoadedFontFamily : ResolvedFontFamily() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        return true
    }

    // No typeface is held, so there is nothing to hash.
    override fun hashCode(): Int = 0

    override fun toString(): String {
        return "LoadedFontFamily(typeface=null)"
    }
}
