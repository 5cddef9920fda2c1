/*
 * Shows the challenge line-up screen: a drag-to-dismiss layout with a list of line-up items and a
 * bottom button bar, driven by a LineUpPresenter that receives its clicks. The presenter pushes
 * data through onDataLoaded, which passes it to the item mapper; onFinish collects the mapper's
 * state flow and submits each list to the adapter. onCreateView must run before anything that
 * reads the binding, since every access uses binding!!, and onDestroyView clears it. onFinish also
 * routes row clicks to the presenter and starts collectors for global events and shop navigation.
 */
package app.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge.join.ConfirmationNavigator
import app.challenge.join.JoinChallengeLauncher
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.challenge.requirements.ChallengeDetailsLineupAdapter.AddSuperpowerViewHolder
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.FormationViewHolder
import app.challenge.requirements.ChallengeDetailsLineupAdapter.SuperpowerSmallViewHolder
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.event.EventChannel
import app.event.GlobalEvent
import melvalio.FormationSheetOpener
import app.lineup.LineUpView.LineUpItemMapper
import app.lineup.selectplayer.SelectRequest
import app.lineup.selectplayer.SelectRequestLauncher
import app.model.item.Superpower
import app.prize.Challenge
import app.superpower2.SuperpowerNavigator
import com.google.android.material.button.MaterialButton
import android.widget.TextView
import app.ui.binding.Environment2
import app.ui.binding.ScoreCellsBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class LineUpFragment : InjectableFragmentBase<LineUpView, LineUpPresenter>(), LineUpView {

    override lateinit var presenter: LineUpPresenter

    lateinit var selectPlayerNavigator: SelectRequestLauncher
    lateinit var lineupConfirmationNavigator: ConfirmationNavigator
    lateinit var joinChallengeNavigator: JoinChallengeLauncher
    lateinit var melvaLioNavigator : FormationSheetOpener
    lateinit var selectSuperpowerNavigator: SuperpowerNavigator
    lateinit var eventLauncher: EventChannel<GlobalEvent>
    /**
     * Read by onRetry, where empty means no slot to reselect; as a lateinit it must be set before
     * onRetry runs.
     */
    lateinit var slot: String
    /**
     * Job of the latest mapping run, kept so each new load can cancel the previous one and only
     * the newest mapping reaches the list.
     */
    private var dataJob: Job? = null
    lateinit var adapter: BaseRecyclerViewAdapter<ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>
    lateinit var uiItemMapper: LineUpItemMapper

    /**
     * Non-null only between onCreateView and onDestroyView; any member using binding!! outside
     * that window throws.
     */
    private var binding: ScoreCellsBinding? = null

    /**
     * The root is always an ElasticDragDismissFrameLayout, because onCreateView builds the binding
     * from the inflated root cast to that type.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root as ElasticDragDismissFrameLayout

    override fun getResizeTargetView(): View = binding!!.score as View

    override fun openSelectPlayer(request: SelectRequest) {
        activity?.let {
            selectPlayerNavigator.openSelectPlayer(it, request)
        }
    }

    /**
     * Shown once the user has joined: the button is enabled and activated, the helper text is
     * cleared and the label becomes the done text.
     */
    override fun showDoneState() {
        with(binding!!) {
            (balance as Environment2).apply {
                val buttonContinue = evaluator as MaterialButton
                val textLabel = values as TextView
                buttonContinue.isEnabled = true
                buttonContinue.isActivated = true
                textLabel.text = ""
                buttonContinue.text = getString(R.string.text_done)
            }
        }
    }

    /**
     * Before joining, the button's enabled and activated states follow the flag, and the same flag
     * chooses which of the two helper messages appears.
     */
    override fun updateContinueButton(enabled: Boolean) {
        with(binding!!) {
            (balance as Environment2).apply {
                val buttonContinue = evaluator as MaterialButton
                val textLabel = values as TextView
                buttonContinue.text = getString(R.string.button_text_continue)
                buttonContinue.isEnabled = enabled
                buttonContinue.isActivated = enabled
                if (enabled) {
                    textLabel.text = getString(R.string.text_msg_lineup_join_text_1)
                } else {
                    textLabel.text = getString(R.string.text_msg_lineup_join_text)
                }
            }
        }
    }

    override fun onDataLoaded(
        challenge: Challenge,
        userChallenge: UserChallenge?,
        superpowers: List<Superpower>?,
        fullUpdate: Boolean
    ) {
        // Cancel first, so an older mapping cannot finish after a newer one and overwrite its
        // items.
        dataJob?.cancel()
        // The block runs only while the view lifecycle is at least started and ends with the view,
        // so no mapping happens for a destroyed view.
        dataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapItems(challenge, userChallenge, superpowers, fullUpdate)
        }
    }

    /**
     * Wires the list, clicks and collectors; the binding must already exist, so this must run
     * after onCreateView.
     */
    override fun onFinish() {
        binding!!.run {
            val recyclerViewContent = level as RecyclerView
            recyclerViewContent.clipToOutline = true
            // With no item animator, each submitted list replaces the rows without change
            // animations.
            recyclerViewContent.itemAnimator = null
            recyclerViewContent.adapter = adapter
            recyclerViewContent.layoutManager = LinearLayoutManager(
                recyclerViewContent.context
            )

            recyclerViewContent.addItemDecoration(LineUpItemDecoration())
            (balance as Environment2).run {
                (evaluator as MaterialButton).setOnClickListener {
                    // This single button serves all states; onRetryClicked decides whether to
                    // close, open confirmation or open the join dialog.
                    presenter.onRetryClicked()
                }
            }
            // The overridden h1 handles the row itself and i1 handles a view inside a row; both
            // call super before doing their own routing.
            adapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    super.h1(adapter, viewHolder, position)
                    // Only small superpower rows react here, and only when the adapter item at
                    // that position is a small superpower selection.
                    if (viewHolder is SuperpowerSmallViewHolder) {
                        if (adapter is BaseRecyclerViewAdapter<*, *>) {
                            val item = adapter.getItem(position)
                            if (item is ChallengeListItem.SuperpowerSelectionItemSmall) {
                                // The presenter starts removing this superpower and cancels any
                                // removal still running from an earlier tap.
                                presenter.onPlayerIdClicked(item.superpowerItem.superpowerId)
                            }
                        }
                    }
                }

                override fun i1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    view: View,
                    position: Int
                ) {
                    super.i1(adapter, viewHolder, view, position)
                    // View id checks come before holder type checks, so the formation button is
                    // handled even when it sits inside a FormationViewHolder.
                    if (view.id == R.id.img_share) {
                        // the share button needs no handling here
                    } else if (view.id == R.id.button_formation) {
                        presenter.onFormationClicked()
                    } else if (viewHolder is FormationViewHolder) {
                        // The tag must be a String slot such as "D2"; the presenter takes its
                        // first character as the position letter, and a non-String tag throws
                        // here.
                        presenter.onTagClicked(view.tag as String)
                    } else if (viewHolder is AddSuperpowerViewHolder) {
                        presenter.onAddClicked()
                    }
                }
            }

            // These collectors use the fragment's lifecycleScope, so they keep running until the
            // fragment is destroyed, not just its view.
            lifecycleScope.launch {
                eventLauncher.getEvents().filter {
                    val isNotificationEvent = it is GlobalEvent.GlobalFCMEvent
                    val isChallengeEvent = it is GlobalEvent.LiveMatchGlobalEvent
                    // Only FCM and live-match global events pass; any other event is ignored.
                    isChallengeEvent || isNotificationEvent
                }.collectLatest {
                    // Passing null re-sends the current data to the view and restarts the
                    // fetch-and-subscribe job in the presenter.
                    presenter.onSlotSelected(null)
                }
            }

            lifecycleScope.launch {
                // The mapper exposes a StateFlow, so its latest list reaches the adapter even if
                // mapping finished before this collector started.
                uiItemMapper.scope.collect {
                    adapter.submitList(it)
                }
            }

            // Going to the shop (from a superpower's shop item) closes the line-up.
            lifecycleScope.launch {
                ShopNavigationCollector(this@LineUpFragment).collectShopEvents()
            }
        }
    }

    override fun closeScreen() {
        activity?.finishAfterTransition()
    }

    override fun onRetry() {
        // An empty slot is sent as null, which reloads the current data rather than opening player
        // selection for a slot.
        if (slot.isEmpty()) {
            presenter.onSlotSelected(null)
        } else {
            presenter.onSlotSelected(slot)
        }
        activity?.run {
            // The cast assumes the host is LineUpActivity; any other host throws a
            // ClassCastException here.
            val lineUpActivity = this as LineUpActivity
            // Clears the slot extra so the activity's intent cannot supply the same slot again.
            lineUpActivity.intent.removeExtra("com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_SLOT")
        }
    }

    override fun showMelvaLio() {
        melvaLioNavigator.show(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no container layout params are applied to the root.
        val rootView = inflater.inflate(R.layout.fragment_line_up, null, false)
        // missingId always names the next view to check, so the exception reports the first one
        // that is absent; for example, if bottom exists but progress_bar does not, the message
        // names progress_bar.
        var missingId = R.id.bottom
        val viewBottom = rootView.findViewById<View>(R.id.bottom)
        if (viewBottom != null) {
            val viewB3 = Environment2.bind(viewBottom)
            missingId = R.id.progress_bar
            val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.recycler_view_content
                val recyclerViewContent = rootView.findViewById<RecyclerView>(R.id.recycler_view_content)
                if (recyclerViewContent != null) {
                    missingId = R.id.view_gap
                    val viewGap = rootView.findViewById<View>(R.id.view_gap)
                    if (viewGap != null) {
                        binding = ScoreCellsBinding(rootView as ElasticDragDismissFrameLayout, viewB3, progressBar, recyclerViewContent, viewGap, 0)
                        return binding!!.root as View
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        // Thrown when any of the four required child views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun openJoinChallenge(challenge: Challenge, userChallenge: UserChallenge) {
        joinChallengeNavigator.showJoinDialog(childFragmentManager, challenge, userChallenge)
    }

    override fun openSuperpowerSelection(superpowerId: Long) {
        activity?.let {
            selectSuperpowerNavigator.openSelectSuperpower(it, superpowerId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; any later
        // binding!! access throws.
        binding = null
    }

    override fun openLineupConfirmation(challenge: Challenge, userChallenge: UserChallenge) {
        activity?.let {
            lineupConfirmationNavigator.openConfirmation(it, challenge, userChallenge)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
