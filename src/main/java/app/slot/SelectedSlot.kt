/*
 * Enumerates the four line-up positions, each with the one-letter key that slot codes use.
 */
package app.slot

/** The position of a line-up slot, by the slot code's letter ("G1" is a goalkeeper's slot). */
enum class SelectedSlot(val key: String) {
    GOALKEEPER("G"),
    DEFENDER("D"),
    MIDFIELDER("M"),
    FORWARD("A");

    companion object {
        /**
         * Throws NoSuchElementException for an unknown key; pass the letter alone, e.g. "D", since
         * "D2" matches no entry.
         */
        fun fromKey(key: String): SelectedSlot = entries.first { it.key == key }
    }
}
