/*
 * Parcelable navigation targets; dropId always comes from the wrapped drop.
 */
package app.drop.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DropRoute(val dropId: Long):Parcelable {

    @Parcelize
    data class Drop(val drop: app.drop.Drop): DropRoute(drop.id)
}
