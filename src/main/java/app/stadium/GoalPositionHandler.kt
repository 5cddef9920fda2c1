/*
 * Adapts a goal wall action into a position-to-fragment function that passes each position to
 * StadiumFragment.createWallContentFragment.
 */
package app.stadium

import androidx.fragment.app.Fragment
import app.stadium.wallcontent.WallContentEvent

class GoalPositionHandler(
    private val fragment: StadiumFragment,
    private val goalAction: WallContentEvent.WallContentAction
) : (Int) -> Fragment? {
    override fun invoke(position: Int): Fragment? {
        return fragment.createWallContentFragment(position, goalAction)
    }
}
