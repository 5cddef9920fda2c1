package activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a reference can travel in a Bundle; each variant carries only the user id.
 */
internal sealed class ActivityRef : Parcelable {

    @Parcelize
    data class XP(val userId: Long) : ActivityRef()

    @Parcelize
    data class Coins(val userId: Long) : ActivityRef()

    @Parcelize
    data class Score(val userId: Long) : ActivityRef()
}
