package ranking.ui

class NullItemMapper(val items: List<Any>) : (Int) -> Any? {
    /**
     * Still throws for an index outside the list, because the read happens before null is
     * returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but every index maps to null.
        items[index]
        return null
    }
}
