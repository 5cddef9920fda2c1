/*
 * Defines a closed set of two singleton tab values carrying no data.
 */
package ranking.ui

sealed class RankingTab {
    object RankingTabFirst : RankingTab()
    object RankingTabSecond : RankingTab()
}
