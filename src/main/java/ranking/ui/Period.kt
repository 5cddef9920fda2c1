/*
 * Data classes, so two periods of the same kind and index compare equal.
 */
package ranking.ui

/**
 * A picked period: the index into the view model's week, month or year list.
 */
sealed class Period {
    data class GameWeek(val index: Int) : Period()
    data class Month(val index: Int) : Period()
    data class Year(val index: Int) : Period()
}
