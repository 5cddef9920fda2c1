/*
 * Parcelable references to one user's XP, coins or score activity, keyed by user id, so a choice
 * can travel through Android bundles.
 */
package activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivityRef : Parcelable {

    @Parcelize
    data class XpRef(val userId: Long) : ActivityRef()

    @Parcelize
    data class CoinsRef(val userId: Long) : ActivityRef()

    @Parcelize
    data class ScoreRef(val userId: Long) : ActivityRef()
}
