/*
 * Lets the presenter push fetched ranking entries into the top-five screen.
 */
package app.stadium.topfive

import app.stadium.wallcontent.WallContentView
import challenge.ChallengeUserRank

interface TopFiveView : WallContentView<TopFiveView, TopFiveContract> {
    fun showRanking(data: List<ChallengeUserRank>)
}
