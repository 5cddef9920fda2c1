/*
 * Ties a fragment to its presenter and forwards lifecycle events to it. onViewCreated sets up
 * viewStateDelegate with the activity and the fragment itself as every callback, attaches the
 * fragment as the presenter's view, then binds the root view. onResume then calls
 * presenter.onViewReady, onPause calls presenter.onDataRefresh, and onDestroyView detaches the
 * presenter and clears the delegate. Loading state and sendEvent calls go to the delegate. In-app
 * challenge notifications passed in by the presenter appear as snackbars whose tap opens a screen
 * through one of three navigators.
 */
package app.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import talnotor.UpgradeNavigator
import talnotor.UpgradePayload
import app.challenge.details.ChallengeArgs
import app.challenge.details.ChallengeResultListener
import app.error.DialogDelegate.ActionCallback
import app.error.DialogDelegate.ErrorListener
import app.error.DialogDelegate.RetryListener
import app.error.DialogDelegate.ViewStateCallback
import androidx.fragment.app.FragmentActivity
import app.event.ChallengeEventBus2.ChallengeEvent
import app.stadium.StadiumNavigator
import app.ui.showSnackbar
import com.rensafen.tfc.R

abstract class BaseMvpFragment<V : MvpView<V, P>, P : PresenterContract<P, V>> : Fragment(),
    MvpView<V, P>,
    ViewStateCallback,
    RetryListener,
    ErrorListener,
    ActionCallback {

    /**
     * Assigned from outside this class and read only when the user taps the matching snackbar, so
     * leaving one unset fails with UninitializedPropertyAccessException at that tap, not earlier.
     */
    lateinit var stadiumNavigator: StadiumNavigator
    lateinit var challengeDetailsNavigator: ChallengeResultListener
    lateinit var upgradeConfirmationNavigator: UpgradeNavigator

    /**
     * Owned by this fragment for the view's lifetime: filled by init in onViewCreated and emptied
     * by clear in onDestroyView.
     */
    protected val viewStateDelegate = ErrorPresenter<V, P>()

    /**
     * Pairs with onPause; for a CoroutinePresenter this starts collecting in-app notifications, so
     * they arrive only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewReady()
    }

    /**
     * Called on every pause; CoroutinePresenter uses this hook to cancel the notification
     * collector started in onResume.
     */
    override fun onPause() {
        super.onPause()
        presenter.onDataRefresh()
    }

    /**
     * The presenter drops its reference to this fragment and clear releases the activity and
     * callbacks held by the delegate, so neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        viewStateDelegate.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment passes itself as the view and as the state, action, retry and error
        // callbacks, so callbacks from the delegate land in the overridable methods below.
        viewStateDelegate.init(requireActivity(), this as V, this, this, this, this)
        // Order here is delegate init, then presenter attach, then bindView;
        // ElasticDismissFragment runs its own setup before calling this method.
        presenter.attachContract(this as V)
        viewStateDelegate.bindView(view)
    }

    /**
     * Default of no separate content view; subclasses override to expose one.
     */
    override fun getContentView(): View? {
        return null
    }

    /**
     * Final, so every subclass shows the same three notification styles; a presenter that wants
     * other handling returns true from its handle method, and then this is not called.
     */
    final override fun showInAppNotification(inAppNotificationEvent: ChallengeEvent) {
        when (inAppNotificationEvent) {
            is ChallengeEvent.TriviaEvent -> {
                // If the fragment has no view at this moment, the event is dropped without a
                // snackbar.
                view?.let { root ->
                    val snackbarMessage = getString(
                        R.string.text_trivia_in_app_notification_body, inAppNotificationEvent.challengeName
                    )
                    // On tap the snackbar is dismissed first, and navigation happens only if the
                    // fragment is still attached to an activity.
                    root.showSnackbar(
                        message = snackbarMessage,
                        messageIcon = R.drawable.ic_dice,
                        customBackground = R.drawable.bg_all_rounded_corner_ggs_100_radius_4,
                        listener = { snackBar ->
                            snackBar.dismiss()
                            activity?.let { context ->
                                stadiumNavigator.openStadium(context, inAppNotificationEvent.challengeId)
                            }
                        }
                    )
                }
            }
            is ChallengeEvent.BurnToJoinEvent -> {
                // Same pattern as the trivia case but without an icon; the tap opens challenge
                // details by id with shouldExit false.
                view?.let { root ->
                    val snackbarMessage = getString(
                        R.string.text_burn_to_join_in_app_notification_body, inAppNotificationEvent.challengeName
                    )
                    root.showSnackbar(
                        message = snackbarMessage,
                        messageIcon = null,
                        customBackground = R.drawable.bg_all_rounded_corner_sg_positive_radius_4,
                        listener = { snackBar ->
                            snackBar.dismiss()
                            activity?.let { context ->
                                challengeDetailsNavigator.onResult(
                                    activity = context,
                                    args = ChallengeArgs.WithId(inAppNotificationEvent.challengeId),
                                    shouldExit = false,
                                )
                            }
                        }
                    )
                }
            }
            is ChallengeEvent.UpgradeFinishedEvent -> {
                // Uses a fixed message with no event data; the tap opens the upgrade confirmation
                // for the event's requestId.
                view?.let { root ->
                    val snackbarMessage = getString(
                        R.string.text_upgrade_finished_in_app_notification_body
                    )
                    root.showSnackbar(
                        message = snackbarMessage,
                        messageIcon = null,
                        customBackground = R.drawable.bg_all_rounded_corner_sg_positive_radius_4,
                        listener = { snackBar ->
                            snackBar.dismiss()
                            activity?.let { context ->
                                upgradeConfirmationNavigator.open(
                                    context, UpgradePayload.WithId(
                                        inAppNotificationEvent.requestId
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Loading state and events are passed straight to viewStateDelegate.
     */
    override fun setLoading(isLoading: Boolean) {
        viewStateDelegate.setLoading(isLoading)
    }

    override fun sendEvent(name: String?, value: Any?) {
        viewStateDelegate.sendEvent(name, value)
    }

    /**
     * Arrives through ViewStateCallback and is relayed to the presenter; BasePresenter's default
     * ignores it.
     */
    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    /**
     * These four defaults are the targets of the callbacks registered with the delegate in
     * onViewCreated.
     */
    override fun onRetry() {
        // Override if needed
    }

    override fun onError(errorCode: String) {
        // Override if needed
    }

    override fun onAction() {
        // Override if needed
    }

    override fun onFinish() {
        // Override if needed
    }
}
