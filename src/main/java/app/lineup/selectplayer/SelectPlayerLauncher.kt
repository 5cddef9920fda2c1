/*
 * Opens the select-player screen by putting the SelectRequest as a parcelable extra under the
 * activity's request key and starting SelectPlayerMainActivity.
 */
package app.lineup.selectplayer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity

class SelectPlayerLauncher : SelectRequestLauncher {
    override fun openSelectPlayer(activity: FragmentActivity, selectRequest: SelectRequest) {
        val b = Bundle()
        b.putParcelable(
            "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity.EXTRA_KEY_SELECT_REQUEST",
            selectRequest
        )
        // Only the bundle is passed by name, so the launcher's other parameters keep their
        // defaults.
        ActivityLauncher.launchActivity(
            activity,
            SelectPlayerMainActivity::class.java,
            bundle = b
        )
    }

}
