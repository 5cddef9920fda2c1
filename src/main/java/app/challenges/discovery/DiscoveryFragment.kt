/*
 * Renders the discovery screen as a Hilt-injected view for ChallengePresenter. The screen has a
 * header bar with score, coins and level, a horizontal competition list, and a tabbed pager of
 * challenge categories. onCreateView only inflates the layout and keeps the binding. onFinish
 * wires the list, the click listeners, a placeholder header and the pager, so it must run after
 * onCreateView because it dereferences binding with !!. Data arrives through showDetails and
 * scrollToCompetition, taps go back as presenter calls, and the open methods perform the resulting
 * navigation.
 */
package app.challenges.discovery

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.ActivityRef
import activity.ActivityRefListener
import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.prize.ChallengeItem
import app.ui.binding.ItemDropDetailsBinding
import app.ui.setLevelIcon
import app.user3.User
import com.rensafen.tfc.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import data.challenge.ChallengeV2Pager
import app.format.NumberFormatter
import javax.inject.Inject
import app.util.ActivityLauncher

/**
 * Discovery screen with the user's header, the competitions list and the challenge category tabs.
 */
@AndroidEntryPoint
class DiscoveryFragment : HiltPresenterDialogFragment<DiscoveryView, ChallengePresenter>(), DiscoveryView {
    @Inject
    lateinit var activityNavigator: ActivityRefListener

    @Inject
    override lateinit var presenter: ChallengePresenter

    /**
     * Adapter for the competition row; onFinish sets its layout, decoration and click hook, and
     * scrollToCompetition drives its selection.
     */
    @Inject
    lateinit var competitionsAdapter: BaseRecyclerViewAdapter<DiscoveryItem, BaseViewHolder<DiscoveryItem>>

    /**
     * This order defines both the pager pages and their tab labels, because the pager adapter and
     * the TabLayoutMediator both index this list by position.
     */
    val tabs = listOf(
        ChallengeV2Pager.ChallengeCategory.UpcomingChallengeCategory,
        ChallengeV2Pager.ChallengeCategory.MyChallengesCategory,
        ChallengeV2Pager.ChallengeCategory.LiveChallengeCategory,
        ChallengeV2Pager.ChallengeCategory.DivisionsChallengeCategory
    )

    /**
     * Null until onCreateView runs; bindHeader and onFinish dereference it with !! and throw if
     * called earlier.
     */
    var binding: ItemDropDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so no layout parameters from the container are applied to the
        // root view.
        val v = inflater.inflate(R.layout.fragment_main_discovery, null, false)
        binding = ItemDropDetailsBinding.bind(v)
        return v
    }

    /**
     * With a null user every value and the level title show "-", and the level icon is left as it
     * was; the score icon and titles are set in both cases.
     */
    fun bindHeader(user: User?) {
        binding!!.cellGlobalBar.apply {
            score.apply {
                icon.setImageResource(R.drawable.ic_tfc_log_small)
                // formatNumber runs only when a score is present; otherwise the placeholder is
                // shown.
                value.text = user?.score?.let(NumberFormatter::formatNumber) ?: "-"
                title.text = title.context.getString(R.string.text_score)
            }

            balance.apply {
                value.text = user?.coins?.let(NumberFormatter::formatNumber) ?: "-"
                title.text = title.context.getString(R.string.text_coins)
            }

            level.apply {
                // Keeps the text before the first dot, so "Gold.2" shows "Gold"; a category with
                // no dot is shown whole, and a null category shows "-".
                title.text = user?.levelCategory?.split(".")?.takeIf { it.isNotEmpty() }?.first() ?: "-"
                user?.let { setLevelIcon(icon, it.levelDots) }
                value.text = user?.levelName ?: "-"
            }


        }
    }

    /**
     * Refreshes the header and replaces the whole competition list, wrapping each ChallengeItem as
     * a CompetitionItem in the same order.
     */
    override fun showDetails(user: User, competitions: ArrayList<ChallengeItem>) {
        bindHeader(user)

        val competitionList: List<DiscoveryItem> = competitions.map { DiscoveryItem.CompetitionItem(it) }
        competitionsAdapter.submitList(competitionList)
    }

    override fun onFinish() {
        binding!!.apply {

            recyclerCompetitions.apply {
                // Lays competitions out in a single horizontal row that is not reversed.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val offset = resources.getDimensionPixelSize(R.dimen.app_item_list_divider_x_x_small)
                addItemDecoration(ListDividerDecoration(offset, 0, false))
            }

            competitionsAdapter.attachRecyclerView(recyclerCompetitions)
            // The override calls its super version first and then reports the tapped position to
            // the presenter as a competition click.
            competitionsAdapter.mediaSession = object : b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)
                    presenter.onCompetitionClicked(position)
                }
            }

            cellGlobalBar.apply {
                score.root.setOnClickListener { presenter.onScoreClicked() }
                balance.root.setOnClickListener { presenter.onBalanceClicked() }
                level.root.setOnClickListener { presenter.onDivisionsClicked() }
                help.root.setOnClickListener { presenter.onHelpClicked() }
            }
            // Shows placeholders until showDetails supplies a user.
            bindHeader(null)

            viewPager.adapter = DiscoveryPagerAdapter(this@DiscoveryFragment.tabs, this@DiscoveryFragment)

            // Inside binding.apply, tabs resolves to the binding's TabLayout, so the category list
            // must be reached through this@DiscoveryFragment.
            TabLayoutMediator(tabs, viewPager) { tab, position ->

                tab.text = when (this@DiscoveryFragment.tabs[position]) {
                    // The when is used as a value without an else, so it must cover every
                    // category; the \n breaks two-word labels across two lines.
                    ChallengeV2Pager.ChallengeCategory.DivisionsChallengeCategory -> "My\nDivisions"
                    ChallengeV2Pager.ChallengeCategory.LiveChallengeCategory -> "Live"
                    ChallengeV2Pager.ChallengeCategory.MyChallengesCategory -> "My\nChallenges"
                    ChallengeV2Pager.ChallengeCategory.UpcomingChallengeCategory -> "Upcoming"
                }
            }.attach()
        }
    }

    /**
     * Delegates to the adapter's single selection at the given position.
     */
    override fun scrollToCompetition(position: Int) {
        competitionsAdapter.selectSingle(position)
    }

    /**
     * Each open method does nothing while the fragment has no activity; otherwise it navigates
     * through the injected ActivityRefListener with the matching ActivityRef.
     */
    override fun openCompetition(id: Long) {
        activity?.let { activityNavigator.onClick(it, ActivityRef.CoinsRef(id)) }
    }

    override fun openChallenge(id: Long) {
        activity?.let { activityNavigator.onClick(it, ActivityRef.XpRef(id)) }
    }

    override fun openProfile(id: Long) {
        activity?.let { activityNavigator.onClick(it, ActivityRef.ScoreRef(id)) }
    }

    override fun openHelpPage(url: String) {
        activity?.let {
            // The address passed in by the presenter is opened.
            ActivityLauncher.openUrl(it, url)
        }
    }

    companion object {
        /**
         * In the current tabs order, index 0 is UpcomingChallengeCategory.
         */
        const val initialTab = 0
    }
}
