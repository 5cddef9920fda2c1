/*
 * Shows a bottom-sheet dialog that lists a challenge's lineup and offers a join button, acting as
 * the view half of a presenter pair. onViewCreated reads the challenge and user challenge from the
 * arguments and hands them to the presenter. The remaining JoinChallengeView overrides are the
 * callbacks through which the presenter drives the dialog. onDataLoaded starts mapping into UI
 * items, while onFinish wires the RecyclerView and header and starts collecting the mapper's flow,
 * so items reach the adapter only through that flow. The binding is built by hand in onCreateView
 * and cleared in onDestroyView, so each binding!! access holds only between those calls.
 */
package app.challenge.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.challenge.details.ChallengeArgs
import app.challenge.details.ChallengeResultListener
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.challenges.discovery.HomeNavigator
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.error.DialogDelegate
import app.prize.Challenge
import app.stadium.StadiumNavigator
import app.ui.binding.RecyclerBinding
import app.user3.User
import com.rensafen.tfc.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.binding.CellBottomBinding
import app.event.ChallengeEventBus2.ChallengeEvent

class JoinChallengeFragment : ChallengeBaseFragment(), JoinChallengeView,
      DialogDelegate.ViewStateCallback {

      /**
       * Must be assigned before onViewCreated, which attaches this fragment to it as its view.
       */
      override lateinit var presenter: JoinChallengePresenter

      /**
       * Initialised in onViewCreated with the activity and this fragment as both view and state
       * callback; cleared in onDestroyView.
       */
      lateinit var delegate: DialogDelegate<JoinChallengeView, JoinChallengePresenter>

      /**
       * Set on the RecyclerView in onFinish; collectInitViews submits each mapped list to it.
       */
      lateinit var adapter: BaseRecyclerViewAdapter<ChallengeDetailsLineupAdapter.ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>

      /**
       * mapToUiItems is started from onDataLoaded, and its StateFlow is read by collectInitViews.
       */
      lateinit var joinChallengeUiItemMapper: JoinChallengeView.UiItemMapper

      lateinit var challengeDetailNavigator: ChallengeResultListener
      lateinit var discoveryNavigator: HomeNavigator
      lateinit var stadiumNavigator: StadiumNavigator

      /**
       * Non-null only from onCreateView until onDestroyView; the !! uses elsewhere throw outside
       * that window.
       */
      var binding: RecyclerBinding? = null

      /**
       * Holds the mapping started by onDataLoaded so a later call can cancel it.
       */
      var loadJob: Job? = null


      override fun getContentView(): View? {
            return null
      }

      /**
       * In-app notification events are ignored by this view.
       */
      override fun showInAppNotification(inAppNotificationEvent: ChallengeEvent) {
      }

      override fun onEnterAnimationEnd() {
            presenter.onEnterAnimationEnd()
      }

      /**
       * Uses GONE rather than INVISIBLE, so the footer takes no space when not loading.
       */
      override fun setLoading(isLoading: Boolean) {
            (binding!!.footer as View).setVisibility(if (isLoading) View.VISIBLE else View.GONE)
      }

      override fun onDataLoaded(challenge: Challenge, userChallenge: UserChallenge) {
            // Stops any mapping still running from an earlier call before the new one starts.
            loadJob?.cancel()

            // Scoped to the view lifecycle, so the mapping runs only while at least STARTED and is
            // cancelled when the view is destroyed.
            loadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                  joinChallengeUiItemMapper.mapToUiItems(challenge, userChallenge)
            }
      }

      override fun onFinish() {
            val dialog = getDialog() as BottomSheetDialog
            // Opens the sheet fully instead of at its collapsed peek height.
            dialog.getBehavior().state = BottomSheetBehavior.STATE_EXPANDED

            val recyclerView = binding!!.extra as RecyclerView
            recyclerView.adapter = adapter
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            recyclerView.addItemDecoration(DividerDecoration())
            adapter.attachRecyclerView(recyclerView)

            val header = binding!!.header as CellBottomBinding
            header.button.isActivated = true
            // Clicks are only forwarded to the presenter; the fragment holds no join logic itself.
            header.button.setOnClickListener { presenter.onJoinButtonClick() }
            getString(R.string.text_msg_lineup_join_text_1)
                  .also { header.textView.text = it }
            // The colour resource is resolved against the text view's own context.
            header.textView
                  .setTextColor(
                        ContextCompat.getColor(
                              header.textView.context,
                              R.color.ggs_40
                        )
                  )

            // Launched in the fragment's lifecycleScope, not the view's; repeatOnLifecycle inside
            // collectInitViews still limits collection to the view being resumed.
            lifecycleScope.launch {
                  collectInitViews()
            }
      }

      override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
      ): View? {
            // Inflated without a parent; child views are then looked up by ID and packed into the
            // binding objects by hand.
            val v: View = inflater.inflate(R.layout.fragment_join_challenge, null, false)
            // Each lookup throws NullPointerException naming the missing resource ID if the layout
            // lacks that view.
            val cellBottomRoot: View =
                  ViewBindings.findChildViewById<View>(v, R.id.cell_bottom_btn)
                        ?: throw NullPointerException(
                              "Missing required view with ID: " +
                                    v.resources.getResourceName(R.id.cell_bottom_btn)
                        )
            val button: MaterialButton =
                  ViewBindings.findChildViewById<MaterialButton>(cellBottomRoot, R.id.button_main)
                        ?: throw NullPointerException(
                              "Missing required view with ID: " +
                                    cellBottomRoot.resources.getResourceName(R.id.button_main)
                        )
            // The cast throws ClassCastException if the cell root is not a ConstraintLayout; the
            // same object fills two CellBottomBinding slots.
            val cellBottomLayout = cellBottomRoot as ConstraintLayout
            val textView: TextView =
                  ViewBindings.findChildViewById<TextView>(cellBottomRoot, R.id.text_view_detail)
                        ?: throw NullPointerException(
                              "Missing required view with ID: " +
                                    cellBottomRoot.resources.getResourceName(R.id.text_view_detail)
                        )
            val cellBottom = CellBottomBinding(
                  cellBottomLayout,
                  button,
                  cellBottomLayout,
                  textView,
                  6
            )
            val progressBar: ProgressBar =
                  ViewBindings.findChildViewById<ProgressBar>(v, R.id.progress_bar)
                        ?: throw NullPointerException(
                              "Missing required view with ID: " +
                                    v.resources.getResourceName(R.id.progress_bar)
                        )
            val recyclerView: RecyclerView =
                  ViewBindings.findChildViewById<RecyclerView>(v, R.id.recyclerView)
                        ?: throw NullPointerException(
                              "Missing required view with ID: " +
                                    v.resources.getResourceName(R.id.recyclerView)
                        )
            // The layout root must be a FrameLayout, or this cast throws.
            binding = RecyclerBinding(
                  v as FrameLayout,
                  cellBottom,
                  progressBar,
                  recyclerView,
                  1
            )
            return binding!!.root
      }

      /**
       * Does nothing when no activity is attached. Otherwise it readies the home navigator with
       * the activity before opening the stadium for the challenge id.
       */
      override fun navigateAfterJoin(challengeWithData: Challenge) {
            activity?.let {
                  discoveryNavigator.onFragmentManagerReady(it)
                  stadiumNavigator.openStadium(it, challengeWithData.id)
            }
      }

      /**
       * The superclass runs first, then the delegate and presenter are released; the binding is
       * dropped last so nothing keeps the destroyed views.
       */
      override fun onDestroyView() {
            super.onDestroyView()

            delegate.clear()
            presenter.onDetach()

            binding = null
      }

      /**
       * Events pass to the dialog delegate unchanged.
       */
      override fun sendEvent(event: String?, value: Any?) {
            delegate.sendEvent(event, value)
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Attached before loadChallenge, so the presenter has this view as its target by the
            // time loading is requested.
            presenter.attachContract(this)

            // Both extras are required: a missing arguments bundle or a null parcelable throws, so
            // the fragment must carry them as JoinChallengeNavigator supplies them.
            val challenge =
                  requireArguments().getParcelable<Challenge>(EXTRA_KEY_CHALLENGE)!!
            val userChallenge =
                  requireArguments().getParcelable<UserChallenge>(EXTRA_KEY_USER_CHALLENGE)!!
            presenter.loadChallenge(challenge, userChallenge)

            // Delegate setup comes after the load request; bindView works on the view passed to
            // onViewCreated.
            DialogDelegate.init(delegate, requireActivity(), this, this)
            delegate.bindView(view)
      }

      override fun showChallengeDetail(
            challenge: Challenge,
            user: User
      ) {
            // The challenge and user reach the result listener, and the dialog is dismissed, only
            // while an activity is attached.
            activity?.let {
                  challengeDetailNavigator.onResult(
                        it,
                        ChallengeArgs.WithData(challenge, user),
                        false
                  )
                  dismiss()
            }
      }

      companion object {

            const val NO_FLAGS: Int =
                  0

            /**
             * Bundle keys written by JoinChallengeNavigator and read back in onViewCreated.
             */
            const val EXTRA_KEY_CHALLENGE =
                  "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.JoinChallengeFragment.EXTRA_KEY_CHALLENGE"

            const val EXTRA_KEY_USER_CHALLENGE =
                  "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.JoinChallengeFragment.EXTRA_KEY_USER_CHALLENGE"
      }
}
