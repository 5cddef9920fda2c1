/*
 * Opens player selection from an activity for one slot request.
 */
package app.lineup.selectplayer

import androidx.fragment.app.FragmentActivity

interface SelectRequestLauncher {
    fun openSelectPlayer(activity: FragmentActivity, request: SelectRequest)
}
