package ranking.ui

import androidx.fragment.app.z_2

/**
 * Implementations open the destination for the given item from the activity.
 */
interface RankingDestinationListener {
    fun show(activity: z_2, item: ParcelableSingleton.ParcelableSingletonA)
}
