/*
 * A drag-dismissable screen for choosing players for one lineup slot, driven by a presenter
 * through the LineupView callbacks. onCreateView builds the view binding by hand; onFinish then
 * wires the horizontal strip of selected players, the search field and two coroutine collectors,
 * and onRetry installs the four tab pages. The presenter calls showPlayersForRequest to label the
 * position and start slot loading, and updateSlotLayout to refresh the count and score. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! access must fall
 * inside that window. Search text leaves through queryEventBus, and global selection events come
 * back as snackbars.
 */
package app.lineup.selectplayer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.challenge.requirements.FocusClearClickListener
import app.challenge2.ChallengeLineup
import app.challenge2.SquadPlayer
import app.challenges.discovery.ClickHandler
import app.challenges.discovery.FormClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.ListDividerDecoration
import app.error.PresenterContract
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.QueryEvent
import app.format.NumberFormatter
import app.lineup.LineupAdapter2.BaseCardViewHolder
import app.lineup.LineupAdapter2.LineupItem
import app.playerprofile.displayName
import app.ui.binding.CellBottomBinding
import app.ui.binding.SelectPlayerMainBinding
import app.ui.showSnackbarOnLayout
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectPlayerMainFragment : LineupMvpFragment<LineupView, SlotSelectionPresenter>(), LineupView {
    /**
     * Null outside the view lifecycle; set in onCreateView and cleared in onDestroyView, so a
     * binding!! access outside that window throws.
     */
    private var binding: SelectPlayerMainBinding? = null
    override lateinit var presenter: SlotSelectionPresenter
    /**
     * Must be assigned before onFinish, which attaches it to the selected-players list and
     * installs its item callbacks.
     */
    lateinit var adapter: BaseRecyclerViewAdapter<LineupItem, BaseCardViewHolder>
    lateinit var lineupSource: SelectRequestLauncher
    lateinit var playerSlotMapper: LineupView.SlotStateProvider
    lateinit var queryEventBus: EventChannel<QueryEvent>
    lateinit var globalBroadcastEventBus: EventChannel<GlobalEvent>
    /**
     * Keeps the latest slot-loading coroutine so that a new request cancels the one still running.
     */
    private var loadJob: Job? = null

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the fragment machinery adds the returned root
        // to the container itself.
        val root: View = inflater.inflate(R.layout.fragment_select_player_main, null, false)
        // Views belonging to the bottom cell are looked up inside viewCellBottom, and each lookup
        // throws if the id is absent.
        val viewCellBottom: View = findRequiredView(root, R.id.cell_bottom)
        val viewBarrier: Barrier = findRequiredView(viewCellBottom, R.id.barrier)
        val viewRecyclerViewSelectedPlayers: RecyclerView =
            findRequiredView(viewCellBottom, R.id.recyclerView_selected_players)
        val viewTextPosition: TextView = findRequiredView(viewCellBottom, R.id.text_position)
        val viewTextScore: TextView = findRequiredView(viewCellBottom, R.id.text_score)
        val viewTextScoreValue: TextView = findRequiredView(viewCellBottom, R.id.text_score_value)
        val viewTextViewSelectionCount: TextView =
            findRequiredView(viewCellBottom, R.id.text_view_selection_count)
        val viewTextViewSelectionCountMax: TextView =
            findRequiredView(viewCellBottom, R.id.text_view_selection_count_max)
        val viewBackground1: View = findRequiredView(viewCellBottom, R.id.view_background_1)
        val viewDivider: View = findRequiredView(viewCellBottom, R.id.view_divider)
        val cellBottom: CellBottomBinding =
            CellBottomBinding(viewCellBottom as ConstraintLayout, viewRecyclerViewSelectedPlayers, viewTextPosition, viewTextScoreValue, viewTextViewSelectionCount, viewTextViewSelectionCountMax)
        val viewEditQuery: TextInputEditText = findRequiredView(root, R.id.edit_query)
        val viewImgClearText: ImageView = findRequiredView(root, R.id.img_clear_text)
        val viewScrollView: NestedScrollView = findRequiredView(root, R.id.scrollView)
        val viewTabLayoutSelectPlayer: TabLayout = findRequiredView(root, R.id.tab_layout_select_player)
        val viewTextCancel: TextView = findRequiredView(root, R.id.text_cancel)
        val viewTextDone: TextView = findRequiredView(root, R.id.text_done)
        val viewTextPosition1: TextView = findRequiredView(root, R.id.text_position)
        val viewRootBackground1: View = findRequiredView(root, R.id.view_background_1)
        val viewViewPagerSelectPlayer: ViewPager = findRequiredView(root, R.id.view_pager_select_player)
        val viewViewStatusBarGap: View = findRequiredView(root, R.id.view_status_bar_gap)
        // The layout's root must be an ElasticDragDismissFrameLayout, or this cast throws;
        // getDismissLayout relies on the same root.
        this.binding = SelectPlayerMainBinding(root as ElasticDragDismissFrameLayout, cellBottom, viewEditQuery, viewImgClearText, viewTabLayoutSelectPlayer, viewTextCancel, viewTextDone, viewTextPosition1, viewViewPagerSelectPlayer, viewViewStatusBarGap)
        return root
    }

    // Looks up a child view of the inflated layout and fails with its resource name when it is absent.
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * Runs against the live binding, so it must come after onCreateView; every listener and
     * collector is set up here.
     */
    override fun onFinish() {
        binding!!.apply {
            cellBottom.recyclerViewSelectedPlayers.apply {
                // The selected players scroll horizontally, with a fixed dimension resource used
                // as the gap between cards.
                val spacing = dimens.ViewDimens.getDimen(this, R.dimen.app_player_card_xs_closeable_divider)
                addItemDecoration(ListDividerDecoration(spacing, 0, false))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this@SelectPlayerMainFragment.adapter.attachRecyclerView(this)
            }
            // Both overridden callbacks call super first, then map the position to an adapter
            // item; only PlayerItem entries reach the presenter, and other item kinds are ignored.
            adapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int,
                ) {
                    super.h1(adapter, viewHolder, position)
                    // Qualified with the fragment because the callback's own adapter parameter
                    // shadows the field and is typed only as RecyclerView.Adapter.
                    val item = this@SelectPlayerMainFragment.adapter.getItem(position)
                    if (item is LineupItem.PlayerItem) {
                        presenter.setSelectedPlayer(item.player)
                    }
                }

                override fun i1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    view: View,
                    position: Int,
                ) {
                    super.i1(adapter, viewHolder, view, position)
                    val item = this@SelectPlayerMainFragment.adapter.getItem(position)
                    if (item is LineupItem.PlayerItem) {
                        presenter.setSelectedPlayer(item.player)
                    }
                }
            }
            textDone.setOnClickListener(FormClickListener(1, this@SelectPlayerMainFragment))
            imgClearText.setOnClickListener(ClickHandler(1, this))
            // The clear icon starts hidden; the text watcher below is the only place in this file
            // that shows it again.
            imgClearText.visibility = View.INVISIBLE
            editQuery.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each change emits the whole current text, so clearing the field emits an empty
                // query and hides the icon. For example, typing "a" shows the icon and sends
                // QueryEvent("a").
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        imgClearText.visibility =
                            if (it.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
                        queryEventBus.tryEmit(QueryEvent(it.toString()))
                    } ?: run {
                        imgClearText.visibility = View.INVISIBLE
                    }
                }
            })
            textCancel.visibility = View.GONE
            editQuery.onFocusChangeListener = SearchFocusListener(this, this@SelectPlayerMainFragment)
            textCancel.setOnClickListener(FocusClearClickListener(this@SelectPlayerMainFragment, 2, this))
            // Shows 0 until the presenter's first updateSlotLayout call replaces it.
            cellBottom.textViewSelectionCount.text = NumberFormatter.formatNumber(0)
            // Launched in the fragment's lifecycleScope rather than the view's, so it outlives a
            // destroyed view until the fragment itself is destroyed.
            lifecycleScope.launch { PlayerSlotUpdateCollector(this@SelectPlayerMainFragment).invokeSuspend() }
            lifecycleScope.launch {
                // Collection runs only while the view is RESUMED; it is cancelled on pause and
                // restarted from the channel on the next resume.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    globalBroadcastEventBus.getEvents().collect { event ->
                        if (event is GlobalEvent.PlayerSelectionEvent) {
                            showMessage(event.textToDisplay, event.isError)
                        }
                    }
                }
            }
        }
    }

    override fun getResizeTargetView(): View = binding!!.viewStatusBarGap

    /**
     * Each call creates a fresh pager adapter on childFragmentManager, because the pages are
     * nested fragments, and relinks the tabs to it.
     */
    override fun onRetry() {
        binding!!.apply {
            viewPager.adapter = TabPagerAdapter(childFragmentManager)
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun onDestroyView() {
        // Cleared after super so the binding is gone before any later callback could touch a dead
        // view.
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses the success styling with the player's display name inserted into the removal message.
     */
    override fun onPlayerSelected(player: SquadPlayer) {
        showMessage(getString(R.string.text_select_player_successfully_removed, player.displayName()), false)
    }

    /**
     * The snackbar is anchored to the bottom cell. Errors get a close icon, the negative rounded
     * background and the ggs_100 colour; success gets a check icon and default styling.
     */
    fun showMessage(
        message: String,
        isError: Boolean,
    ) {
        binding!!.cellBottom.apply {
            when (isError) {
                false ->
                    showSnackbarOnLayout(
                        root as ConstraintLayout,
                        message,
                        R.drawable.ic_check_white,
                        null,
                        null,
                    )

                true ->
                    showSnackbarOnLayout(
                        root as ConstraintLayout,
                        message,
                        R.drawable.ic_close_ggs_100,
                        R.drawable.bg_all_rounded_corner_sg_negative_radius_4,
                        R.color.ggs_100,
                    )
            }
        }
    }

    override fun showPlayersForRequest(playersInSquad: List<ChallengeLineup>, selectRequest: SelectRequest) {
        // Single-letter slot codes map to position labels, for example "D" to "DEFENDER"; any
        // other code is shown unchanged, so "X" displays as "X".
        val position = when (selectRequest.slotCode) {
            "G" -> "GOALKEEPER"
            "D" -> "DEFENDER"
            "M" -> "MIDFIELDER"
            "A" -> "FORWARD"
            else -> selectRequest.slotCode
        }

        // Both the header label and the bottom cell label show the same position text.
        binding!!.apply {
            textPosition.text = position
            cellBottom.textPosition.text = position
        }

        // Cancelling first means only the latest request's slots load. launchWhenStarted suspends
        // the load while the view is below STARTED and ends it when the view is destroyed.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            playerSlotMapper.loadSlots(selectRequest, playersInSquad)
        }
    }

    /**
     * For example, count 3, maxCount 11 and score 42.5 fill the labels with the formatted 3, the
     * max string built around the formatted 11, and the formatted 42.5.
     */
    override fun updateSlotLayout(count: Int, maxCount: Int, score: Double) {
        binding!!.apply {
            cellBottom.textViewSelectionCount.text = NumberFormatter.formatNumber(count)
            cellBottom.textViewSelectionCountMax.text = getString(R.string.placeholder_data_with_max_size, NumberFormatter.formatNumber(maxCount))
            cellBottom.textScoreValue.text = NumberFormatter.formatDecimal(score)
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        // All players (filtered by team), the starting eleven, the players with superpowers and
        // the players the user follows.
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> app.teamselect.TeamSelectFragment()
            1 -> app.hilt.fragment.PlayerFragment()
            2 -> app.hilt.mvp.PlayerSelectionFragment()
            else -> FavoritePlayersFragment()
        }

        /**
         * Must agree with getItem and getPageTitle, which both handle positions 0 to 3.
         */
        override fun getCount(): Int = 4

        /**
         * Returns null when the fragment has no context, or for a position outside 0 to 3.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            val context = this@SelectPlayerMainFragment.context
            if (context != null) {
                return when (position) {
                    0 -> context.getString(R.string.text_all)
                    1 -> context.getString(R.string.text_starting_11)
                    2 -> context.getString(R.string.text_booster)
                    3 -> context.getString(R.string.text_favorites)
                    else -> null
                }
            }
            return null
        }
    }

    override fun dismiss() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finishAfterTransition()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
