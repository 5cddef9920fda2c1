/*
 * Shows a player's profile as a scrolling list that loads further pages and takes live pushes. A
 * full load from the presenter goes straight to uiItemMapper. Player, score, action and paging
 * pushes are emitted into one shared flow, which the collectors started in onFinish read and
 * dedupe; player and score pushes are then passed to the mapper. The binding exists only from
 * onCreateView to onDestroyView, and all work runs in the view's lifecycleScope, so pushes and
 * view access are valid only while the view exists.
 */
package app.playerprofile2

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge2.SquadPlayer
import app.error.BaseRecyclerViewAdapter
import app.match.Match
import app.match.MatchAction
import app.platform.EndlessScrollListener
import app.platform.ImageLoader
import app.platform.RecyclerViewPagingHelper
import app.prize.Challenge
import app.stadium.details.BaseViewHolder
import app.stadium.details.DividerItemDecoration
import app.stadium.details.FeedItem
import app.stadium.details.TabsHolder
import app.ui.binding.ElasticListBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PlayerProfileFragment : PlayerProfileFragmentBase<PlayerProfileView, PlayerProfilePresenter>(), PlayerProfileView {

  /**
   * None of these lateinit fields is assigned in this class, and reading one before it is set
   * throws UninitializedPropertyAccessException.
   */
  override lateinit var presenter: PlayerProfilePresenter
  lateinit var adapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>
  lateinit var uiItemMapper: PlayerProfileView.UiItemMapper
  lateinit var pagingListener: ImageLoader
  lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

  /**
   * One stream carries every push. With no replay and no buffer, emit waits until each active
   * collector has taken the event, and an event emitted while no collector runs, such as before
   * onFinish, is lost.
   */
  internal val playerXsFlow: MutableSharedFlow<PlayerProfileEvent> = MutableSharedFlow()

  sealed class PlayerProfileEvent {
    data class PushPlayerXs(val playerXs: SquadPlayer) : PlayerProfileEvent()
    data class PushMatch(val playerXs: SquadPlayer, val match: Match) :
      PlayerProfileEvent()

    data class PushMoreMatches(val matchActions: List<MatchAction>) : PlayerProfileEvent()
    data class PushMatchAction(val matchAction: MatchAction) : PlayerProfileEvent()
  }

  /**
   * Non-null only from onCreateView to onDestroyView; the getters below throw NullPointerException
   * outside that span.
   */
  private var binding: ElasticListBinding? = null

  override fun onLivePlayerUpdate(playerXs: SquadPlayer) {
    // viewLifecycleOwner throws IllegalStateException when no view exists. Each push therefore
    // needs a live view and runs in its own coroutine, which nothing here cancels.
    viewLifecycleOwner.lifecycleScope.launch {
      playerXsFlow.emit(PlayerProfileEvent.PushPlayerXs(playerXs))
    }
  }

  override fun getContentView(): View = binding!!.progressBar
  override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root
  override fun getResizeTargetView(): View = binding!!.gapView

  override fun onLiveMatchActionPushed(matchAction: MatchAction) {
    viewLifecycleOwner.lifecycleScope.launch {
      playerXsFlow.emit(PlayerProfileEvent.PushMatchAction(matchAction))
    }
  }

  /**
   * Kept apart so that each kind of work cancels only its own earlier run.
   */
  private var matchActionsJob: Job? = null
  private var moreMatchActionsJob: Job? = null

  override fun onDataLoaded(
    isLive: Boolean,
    playerXs: SquadPlayer,
    challenge: Challenge,
    matches: ArrayList<MatchAction>
  ) {

    // Cancels a mapping still suspended from an earlier load, so when a refresh lands mid-mapping
    // only the newest data gets mapped.
    matchActionsJob?.cancel()
    matchActionsJob = viewLifecycleOwner.lifecycleScope.launch {
      uiItemMapper.mapPlayerProfile(isLive, playerXs, challenge, matches)
    }
  }

  override fun onFinish() {
    binding!!.recyclerView.run {

      // Clips the list's drawing to the view's outline.
      clipToOutline = true

      layoutManager = LinearLayoutManager(context)
      // Qualified because, inside run, an unqualified adapter is the RecyclerView's own property.
      adapter = this@PlayerProfileFragment.adapter
      // The next statement casts the paging helper, which throws ClassCastException unless it is
      // an EndlessScrollListener, and asks the presenter for the next page each time the listener
      // fires.
      addItemDecoration(DividerItemDecoration())

      (recyclerViewPagingHelper as EndlessScrollListener).attach(binding!!.recyclerView) {
        presenter.loadNextPage()
      }

      this@PlayerProfileFragment.adapter.mediaSession =
        object : b_2() {
          override fun i1(
            adapter: RecyclerView.Adapter<*>,
            viewHolder: RecyclerView.ViewHolder,
            view: View,
            position: Int
          ) {
            super.i1(adapter, viewHolder, view, position)

            // Only a TabsHolder row acts here: a tag equal to true expands, and any other tag,
            // null included, collapses; other rows get only the base handling.
            when (viewHolder) {
              is TabsHolder -> presenter.setMatchExpanded(view.tag == true)
              else -> {
              }
            }
          }
        }
    }

    // Collectors run in the view's lifecycleScope, so they end at onDestroyView and are
    // started again each time onFinish runs.
    viewLifecycleOwner.lifecycleScope.launch {
      // A PushMatch is skipped when its match id equals that of the event just before it. So
      // PushMatch(5) then PushMatch(5 with a new score) maps once, while PushMatch(5),
      // PushPlayerXs, PushMatch(5) maps all three. Other kinds compare by data-class equality.
      playerXsFlow
        .distinctUntilChanged { event1: PlayerProfileEvent, event2: PlayerProfileEvent ->
          if (event1::class == event2::class) {
            if (event1 is PlayerProfileEvent.PushMatch && event2 is PlayerProfileEvent.PushMatch) {
              event1.match.id == event2.match.id
            } else {
              event1 == event2
            }
          } else false
        }
        .onEach { event: PlayerProfileEvent ->
          when (event) {
            is PlayerProfileEvent.PushMatch -> {
              uiItemMapper.mapLiveMatchScore(event.playerXs, event.match)
            }
            is PlayerProfileEvent.PushPlayerXs -> {
              uiItemMapper.mapLivePlayers(event.playerXs)
            }
            is PlayerProfileEvent.PushMatchAction, is PlayerProfileEvent.PushMoreMatches -> Unit
          }
        }
        .collect()
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // A PushMatchAction is skipped when its action id equals that of the event just before it,
      // and only PushMatchAction events pass on, as their actions.
      playerXsFlow
        .distinctUntilChanged { event1: PlayerProfileEvent, event2: PlayerProfileEvent ->
          if (event1::class == event2::class) {
            if (event1 is PlayerProfileEvent.PushMatchAction && event2 is PlayerProfileEvent.PushMatchAction) {
              event1.matchAction.id == event2.matchAction.id
            } else {
              event1 == event2
            }
          } else false
        }.mapNotNull {
          when (it) {
            is PlayerProfileEvent.PushMatchAction -> it.matchAction
            else -> null
          }
        }
        .collect()
    }

    // The list's rows, and the pushed and paged actions mapped into them, while the view is resumed.
    viewLifecycleOwner.lifecycleScope.launch {
      collectUiUpdates()
    }
    viewLifecycleOwner.lifecycleScope.launch {
      collectLiveEventUpdates()
    }
  }

  override fun openChallenge(challenge: Challenge) {
    // Does nothing once the fragment is no longer attached to an activity.
    activity?.let {
      stadiumNavigator.openStadium(it, challenge.id)
    }
  }

  override fun onRetry() {
    presenter.refresh()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with no parent, so no container's layout params apply to the root.
    val rootView = inflater.inflate(R.layout.fragment_player_profile, null, false)

    // Id of the first required child view that is checked; reported if it is missing
    var missingId = R.id.img_led
    // Example: with img_led and progress_bar present but recyclerView absent, missingId ends at
    // recyclerView and the message names it; img_led is checked but not kept in the binding.
    if (rootView.findViewById<RoundedImageView>(R.id.img_led) != null) {
      missingId = R.id.progress_bar
      val progressBar: ProgressBar? = rootView.findViewById(R.id.progress_bar)
      if (progressBar != null) {
        missingId = R.id.recyclerView
        val recyclerView: RecyclerView? = rootView.findViewById(R.id.recyclerView)
        if (recyclerView != null) {
          missingId = R.id.view_gap
          val gapView: View? = rootView.findViewById(R.id.view_gap)
          if (gapView != null) {
            // The root must be an ElasticDragDismissFrameLayout, or the cast throws
            // ClassCastException.
            binding = ElasticListBinding(rootView as ElasticDragDismissFrameLayout, progressBar, recyclerView, gapView, 0)

            return binding!!.root
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    // Detaches the paging listener while the list still exists, then drops the binding. Until
    // onCreateView runs again, the binding getters throw.
    super.onDestroyView()

    (recyclerViewPagingHelper as EndlessScrollListener).detach()
    binding = null
  }

  override fun onMoreMatchActionLoaded(matchActions: List<MatchAction>) {
    // Uses its own job, so loading more actions does not cancel an unfinished profile mapping.
    moreMatchActionsJob?.cancel()

    // Emit may stay suspended until collectors take the event. If page B arrives while page A's
    // emit still waits, A's emit is cancelled and only B goes out.
    moreMatchActionsJob = viewLifecycleOwner.lifecycleScope.launch {
      playerXsFlow.emit(PlayerProfileEvent.PushMoreMatches(matchActions))
    }

  }

  override fun onLiveUpdateMatchScore(playerXs: SquadPlayer, match: Match) {
    // Unlike paging, score pushes never cancel one another; each call keeps its own coroutine.
    viewLifecycleOwner.lifecycleScope.launch {
      playerXsFlow.emit(PlayerProfileEvent.PushMatch(playerXs, match))
    }
  }

}
