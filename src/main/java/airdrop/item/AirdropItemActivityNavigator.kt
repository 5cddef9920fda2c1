/*
 * Opens the airdrop item screen. The given parcelable items go into a Bundle under one extra key,
 * and launchActivity starts AirdropItemActivity with that bundle and finishCurrent set.
 */
package airdrop.item

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity
import java.util.ArrayList
import utils.launchActivity

class AirdropItemActivityNavigator : AirdropItemNavigator {
    override fun launch(activity: FragmentActivity?, airdropItems: ArrayList<Parcelable>) {
        val bundle = Bundle().apply {
            // A new ArrayList copy is stored, so later edits to the caller's list do not change
            // the extras.
            putParcelableArrayList(
                "com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity.EXTRA_AIRDROP_ITEM_ID",
                ArrayList(airdropItems)
            )
        }

        launchActivity(
            activity = activity,
            activityClass = AirdropItemActivity::class.java,
            finishCurrent = true,
            args = bundle
        )
    }
}
