/*
 * Hosts a tabbed pager of leaderboard rankings that a presenter drives. The presenter calls
 * setupPager and setTitle on this view, and onRetry or onFinish ask the presenter to rebuild the
 * tabs. The binding is created in onCreateView and cleared in onDestroyView, so every binding!!
 * access only works between those two calls.
 */
package app.leaderboard3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.MarginPageTransformer
import app.graphics.LeaderboardAllBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Ranking tabs, one per leaderboard period.
 */
class LeaderboardAllFragment : InjectableLeaderboardFragment<LeaderboardAllView, LeaderboardAllPresenter>(), LeaderboardAllView {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override lateinit var presenter: LeaderboardAllPresenter

    var binding: LeaderboardAllBinding? = null

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root as ElasticDragDismissFrameLayout
    }

    override fun getResizeTargetView(): View {
        return binding!!.viewGap
    }

    fun presenterContract(): LeaderboardAllPresenter {
        return presenter
    }

    override fun setupPager(leaderboardType: Int, initialPeriod: Int) {
        binding!!.viewPager.let {
            it.adapter = LeaderboardPagerAdapter(leaderboardType, this)
            // Keeps up to three pages on each side of the current one, which with the adapter's
            // four pages covers all of them.
            it.offscreenPageLimit = 3
            val pageMargin = it.resources.getDimensionPixelSize(R.dimen.app_default_margin)
            it.setPageTransformer(MarginPageTransformer(pageMargin))
            // Tab labels follow adapter positions 0 to 3, and any position above 2 is labelled
            // SEASON.
            TabLayoutMediator(binding!!.tabLayout, it) { tab, position ->
                tab.text = when (position) {
                    0 -> "DAY"
                    1 -> "WEEK"
                    2 -> "MONTH"
                    else -> "SEASON"
                }
            }.attach()
            // -1 keeps the pager on its default page
            if (initialPeriod != -1) it.currentItem = initialPeriod
        }
    }

    override fun onRetry() {
        presenter.setupTabs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the fragment system attaches the returned root
        // itself.
        binding = LeaderboardAllBinding.inflate(inflater, null, false)
        return binding!!.root as ElasticDragDismissFrameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views once they are destroyed, so any later binding!! access throws.
        binding = null
    }

    override fun onFinish() {
        presenter.setupTabs()
    }

    override fun setTitle(stringResourceId: Int) {
        with(binding!!.textTitle) {
            // The resolved title string is inserted into the leaderboard title placeholder.
            setFormattedText(this, R.string.text_placeholder_leaderboard_all_title, this.context.getString(stringResourceId))
        }
    }
}
