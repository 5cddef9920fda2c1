/*
 * Opens the ranking activity, passing the chosen period category as a parcelable extra under a
 * fixed key.
 */
package ranking.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.ui.components.home.ranking.RankingActivity
import app.util.ActivityLauncher
import ranking.PeriodCategory

class RankingNavigatorImpl : RankingDestinationListener {
    override fun show(activity: FragmentActivity, periodCategory: PeriodCategory) {
        val args = Bundle().apply {
            putParcelable(
                "com.rensafen.tfc.ui.components.home.ranking.RankingActivity.EXTRA_KEY_PERIOD_CATEGORY",
                periodCategory
            )
        }
        // The args bundle built above is handed over together with the target activity class.
        ActivityLauncher.launchActivity(activity, RankingActivity::class.java, false, args)
    }
}
