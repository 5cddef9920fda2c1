/*
 * Adapts a top-five wall event into a position-to-fragment function that passes each position to
 * StadiumFragment.createWallContentFragment.
 */
package app.stadium

import androidx.fragment.app.Fragment
import app.stadium.wallcontent.WallContentEvent

class PlayerPositionHandler(
    private val fragment: StadiumFragment,
    private val playerEvent: WallContentEvent.WallContentTopFive
) : (Int) -> Fragment? {
    override fun invoke(position: Int): Fragment? {
        return fragment.createWallContentFragment(position, playerEvent)
    }
}
