/*
 * Row models for the prize list: a rank range and a top-percentage band, each with its prizes,
 * plus a single show-more marker.
 */
package app.challenge.requirements

import app.prize.PrizePool

sealed class RewardItem {

    data class RewardRange(
        val lowerRankBound: Int,
        val upperRankBound: Int,
        val prizes: List<PrizePool>
    ) : RewardItem()

    data class RewardPercentage(
        val topRankPercentage: Int,
        val prizes: List<PrizePool>
    ) : RewardItem()

    object ShowMore : RewardItem()
}
