/*
 * Opens the airdrop item screen from an activity, which may be null, with parcelable items.
 */
package airdrop.item

import androidx.fragment.app.FragmentActivity
import android.os.Parcelable
import java.util.ArrayList

interface AirdropItemNavigator {
    fun launch(activity: FragmentActivity?, airdropItems: ArrayList<Parcelable>)
}
