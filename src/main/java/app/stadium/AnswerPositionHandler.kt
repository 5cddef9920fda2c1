/*
 * Adapts a countdown wall event into a position-to-fragment function that passes each position to
 * StadiumFragment.createWallContentFragment.
 */
package app.stadium

import androidx.fragment.app.Fragment
import app.stadium.wallcontent.WallContentEvent

class AnswerPositionHandler(
    private val fragment: StadiumFragment,
    private val answerEvent: WallContentEvent.WallContentCountDown
) : (Int) -> Fragment? {
    override fun invoke(position: Int): Fragment? {
        return fragment.createWallContentFragment(position, answerEvent)
    }
}
