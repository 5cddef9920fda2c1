/*
 * Defines a closed set of three singleton event values carrying no data.
 */
package ranking.ui

sealed class RankingEvent2 {
    object RankingEventFirst: RankingEvent2()
    object RankingEventSecond: RankingEvent2()
    object RankingEventThird: RankingEvent2()
}
