/*
 * Answers a wardrobe dialog result by opening WardrobeActivity with the payload parcelled into the
 * launch bundle. The payload is stored under a literal extra key string.
 */
package wardrobe

import android.os.Bundle
import androidx.fragment.app.FragmentActivity as z_2
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity
import app.util.ActivityLauncher

class WardrobeNavigator : WardrobeDialogListener {
    override fun onDialogResult(activity: z_2, wardrobePayload: WardrobePayload) {
        val args: Bundle = Bundle()
        args.putParcelable(
            "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity.EXTRA_KEY_PAYLOAD",
            wardrobePayload
        )
        ActivityLauncher.launchActivity(activity, WardrobeActivity::class.java, bundle = args)
    }
}
