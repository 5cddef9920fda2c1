package app.lineup.selectplayer

import androidx.fragment.app.z_2

interface SelectRequestLauncher {
    /**
     * Opens player selection for the slot described by the request.
     */
    fun openSelectPlayer(activity: z_2, request: SelectRequest)
}
