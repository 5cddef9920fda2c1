/*
 * Runs the presenter in its own coroutine scope and, while its view is resumed, collects in-app
 * challenge notifications from an event bus. onViewReady launches a collector, onDataRefresh
 * cancels it, and onDetach clears the view and cancels the whole scope. Each event is first
 * offered to an overridable handle method. Only when that method returns false is the event passed
 * to the view's showInAppNotification.
 */
package app.error

import app.event.ChallengeEventBus2.ChallengeEvent
import app.event.EventChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class CoroutinePresenter<P, V>(
    override val coroutineContext: CoroutineContext
) : BasePresenter<P, V>(), CoroutineScope where V : MvpView<V, P>, P : PresenterContract<P, V> {
    /**
     * Gate for onViewReady: when false no collector is started, though any previous one is still
     * cancelled.
     */
    var active = true

    /**
     * Must be assigned before onViewReady runs while isActive is true.
     */
    lateinit var inAppNotificationEventBus: EventChannel<ChallengeEvent>

    var coroutineJob: Job? = null

    override fun onViewReady() {
        // Cancelling first keeps at most one collector alive across repeated resumes.
        coroutineJob?.cancel()
        if (isActive()) {
            coroutineJob = launch {
                inAppNotificationEventBus.getEvents().collect { event ->
                    when (event) {
                        is ChallengeEvent.TriviaEvent -> {
                            if (handleTriviaEvent(event).not()) {
                                // view is null after detach, so events still arriving then are
                                // dropped.
                                view?.showInAppNotification(event)
                            }
                        }
                        is ChallengeEvent.BurnToJoinEvent -> {
                            if (handleBurnToJoinEvent(event).not()) {
                                view?.showInAppNotification(event)
                            }
                        }
                        is ChallengeEvent.UpgradeFinishedEvent -> {
                            if (handleUpgradeFinishedEvent(event).not()) {
                                view?.showInAppNotification(event)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDataRefresh() {
        coroutineJob?.cancel()
    }

    open fun isActive(): Boolean =
        active

    override fun onDetach() {
        attachContract(null)
        // Cancels the Job in coroutineContext, ending the collector and any other coroutine
        // launched in this scope.
        cancel()
    }

    open fun handleBurnToJoinEvent(burnToJoinEvent: ChallengeEvent.BurnToJoinEvent): Boolean {
        return false
    }

    open fun handleTriviaEvent(triviaEvent: ChallengeEvent.TriviaEvent): Boolean {
        return false
    }

    open fun handleUpgradeFinishedEvent(upgradeFinishedEvent: ChallengeEvent.UpgradeFinishedEvent): Boolean {
        return false
    }

}
