package ui.font

/**
 * Font family with a family name and a display name.
 *
 * @param familyName the name of the font family.
 * @param displayName the name returned by [toString].
 *
 */
class NamedFontFamily(
    val familyName: String,
    val displayName: String
) : FontFamily() {

    /**
     * The display name, not the family name, is what string formatting and logs show.
     */
    override fun toString(): String {
        return displayName
    }
}
