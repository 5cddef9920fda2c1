/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A message with a notification
 * payload is shown directly; otherwise the data map is turned back into JSON, routed by its
 * msgType field and parsed with Gson into an event class. Upgrade, burn-to-join and trivia events
 * go first to the in-app event channel and fall back to a system notification only when tryEmit
 * returns false, while player, check-in, following and challenge-status messages always notify and
 * also broadcast. onNewToken starts a delayed topic subscription in mainScope, tracked by
 * topicJob, whose results go to SessionStateCollector.
 */
package com.rensafen.tfc.components.notification

import app.auth.UserSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.event.ChallengeEventBus
import app.event.ChallengeEventBus.ChallengeCheckInLineup
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.GlobalEvent.GlobalFCMEvent as GlobalFcmEvent
import app.event.ChallengeEventBus2.ChallengeEvent
import app.event.ChallengeEventBus2.ChallengeEvent.BurnToJoinEvent
import app.event.ChallengeEventBus2.ChallengeEvent.TriviaEvent
import app.event.ChallengeEventBus2.ChallengeEvent.UpgradeFinishedEvent
import app.event.PlayerEventBus
import app.event.PlayerEventBus.PlayerEvent
import app.event.EventChannel2 as UserEventBus
import app.event.EventChannel2.FollowingEvent
import app.fcm.TopicContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.match.MatchAction
import app.notification.HiltFirebaseMessagingService
import app.notification.NotificationSender
import app.platform.Logger

@AndroidEntryPoint
class TFCFirebaseMessagingService : HiltFirebaseMessagingService() {

    @Inject
    lateinit var userSessionHelper: UserSession

    @Inject
    lateinit var mainScope: CoroutineScope

    /**
     * Holds the pending delayed subscription from the latest onNewToken call; each new token
     * cancels it before starting a replacement, so an earlier token's wait is cut short.
     */
    private var topicJob: Job? = null

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var inAppNotificationEventBus: EventChannel<ChallengeEvent>

    @Inject
    lateinit var globalBroadcastEventBus: EventChannel<GlobalEvent>

    @Inject
    lateinit var challengeBroadcastEventBus: EventChannel<ChallengeEventBus.ChallengeCheckInLineup>

    @Inject
    lateinit var userBroadcastEventBus: EventChannel<UserEventBus.FollowingEvent>

    @Inject
    lateinit var playerBroadcastEventBus: EventChannel<PlayerEventBus.PlayerEvent>

    @Inject
    lateinit var notificationHelper: NotificationSender

    @Inject
    lateinit var fcmTopicService: TopicContract

    override fun onMessageReceived(message: RemoteMessage) {
        // When a notification payload is present, the data map is not processed at all, even if it
        // also carries a msgType.
        message.notification?.let {
            notificationHelper.showNotificationData(it)
            return
        }
        // Every branch below parses this one JSON string, not the raw map, so that Gson can fill
        // typed event classes from it.
        val msgData = gson.toJson(message.data)
        logger.logFinish()

        try {
            // A missing msgType yields null and, like any unknown type, reaches the else branch
            // and returns without logging an error.
            when (val msgType = message.data.getOrDefault("msgType", null)) {

                "ITEM_UPGRADE_COMPLETED" -> {
                    try {
                        // message.data holds only strings, so Gson gives back a Map with String
                        // values and the cast holds; a missing requestId gives null and nothing
                        // happens.
                        val requestId = gson.fromJson(msgData, Map::class.java)["requestId"] as String?
                        requestId?.let {
                            // The in-app channel gets first chance. Only when tryEmit returns
                            // false does takeIf pass that value on, and then a system notification
                            // for the request id is shown.
                            inAppNotificationEventBus.tryEmit(UpgradeFinishedEvent(it))
                                .takeIf { emitSuccess -> !emitSuccess }?.run {
                                    notificationHelper.showSimpleNotification(requestId)
                                }
                        }
                    } catch (e: Exception) {
                        // Failures in this branch are logged here and end the handler, so the
                        // outer catch never sees them.
                        logger.logError()
                        return
                    }
                }

                "ITEM_TRANSFER_NOTIFICATION" -> {
                    // This type only clears existing challenge notifications; nothing is parsed or
                    // broadcast.
                    notificationHelper.clearChallengeNotifications()
                }

                "PLAYER_EVENT_NOTIFICATION", "PLAYER_STATUS_NOTIFICATION" -> {
                    // Both message types share this handler. msgType picks which PlayerEvent
                    // subclass Gson builds, so the when below always takes the arm that matches
                    // msgType.
                    val event: PlayerEvent = if (msgType == "PLAYER_EVENT_NOTIFICATION") {
                        gson.fromJson(
                            msgData, PlayerEvent.PlayerEventEvent::class.java
                        )
                    } else {
                        gson.fromJson(
                            msgData, PlayerEvent.PlayerStatusEvent::class.java
                        )
                    }

                    when (event) {
                        is PlayerEvent.PlayerEventEvent -> {
                            val data = event
                            notificationHelper.showChallengeResult(
                                data.challengeId,
                                data.challengeName,
                                data.playerName,
                                data.eventCode,
                                data.imageUrl
                            )
                        }
                        is PlayerEvent.PlayerStatusEvent -> {
                            val data = event
                            notificationHelper.showChallengeNotification(
                                data.challengeId,
                                data.challengeName,
                                data.playerName,
                                data.playerStatus,
                                data.imageUrl
                            )
                        }
                    }
                    // The broadcast happens after the notification for both subclasses, and its
                    // tryEmit result is ignored.
                    playerBroadcastEventBus.tryEmit(event)
                }
                "CHALLENGE_BURNING_COMPLETED" -> {
                    try {
                        val params = gson.fromJson(msgData, Map::class.java)

                        // The id arrives as a string. toLongOrNull turns a non-numeric value such
                        // as "abc" into null, and then neither the event nor the fallback
                        // notification is produced.
                        val challengeId = (params["id"] as String?)?.toLongOrNull()
                        val challengeName = params["challengeName"] as String?

                        challengeId?.let {
                            // A missing challengeName becomes an empty string in both the emitted
                            // event and the fallback notification.
                            inAppNotificationEventBus.tryEmit(
                                BurnToJoinEvent(
                                    it,
                                    challengeName ?: ""
                                )
                            ).takeIf { emitSuccess -> !emitSuccess }?.run {
                                notificationHelper.showBurnToJoinCompleted(challengeId, challengeName ?: "")
                            }
                        }
                    } catch (e: Exception) {
                        logger.logError()
                        return
                    }
                }

                "TRIVIA_NEW_QUESTION" -> {
                    // There is no local catch here: a parse error falls through to the outer
                    // catch, which logs it. A false tryEmit leads to a challenge-update
                    // notification instead.
                    val triviaEventData =
                        gson.fromJson(msgData, TriviaEvent::class.java)
                    inAppNotificationEventBus.tryEmit(triviaEventData)
                        .takeIf { emitSuccess -> !emitSuccess }?.run {

                            notificationHelper.showChallengeUpdate(
                                triviaEventData.challengeId,
                                triviaEventData.challengeName
                            )
                        }
                }

                "CHECK_IN_LINEUP_NOTIFICATION" -> {
                    val data =
                        gson.fromJson(msgData, ChallengeCheckInLineup::class.java)

                    data.let {
                        // The team notification is always shown, and then the same parsed object
                        // is broadcast on the challenge channel.
                        notificationHelper.showTeamNotification(
                            data.challengeId,
                            data.challengeName,
                            data.imageUrl
                        )
                    }
                    challengeBroadcastEventBus.tryEmit(data)
                }

                "FOLLOWING_NOTIFICATION" -> {
                    val data = gson.fromJson(msgData, FollowingEvent::class.java)
                    // The reminder is shown and the event is then broadcast on the user channel;
                    // neither step depends on the other's result.
                    notificationHelper.showReminder(data.userId, data.userNick, data.imageUrl)
                    userBroadcastEventBus.tryEmit(data)
                }

                "STATUS_CHANGE" -> {

                    val event = gson.fromJson(msgData, GlobalFcmEvent::class.java)
                    // Challenge status changes with a status and name also show a notification
                    if (event.scope == "CHALLENGE" &&  event.status != null && event.entityName != null) {
                        notificationHelper.showChallengeInvite(
                            event.entityId,
                            event.status!!,
                            event.entityName!!,
                            event.imageUrl
                        )
                    }

                    // Every parsed status event is broadcast, including ones with a non-challenge
                    // scope or without a status or name.
                    globalBroadcastEventBus.tryEmit(event)
                }
                "MATCH_LIVE_EVENT_GENERAL" -> {

                    // Match updates never produce a system notification; the parsed MatchAction is
                    // only wrapped in LiveMatchGlobalEvent and broadcast on the global channel.
                    val matchEvent = gson.fromJson(msgData, MatchAction::class.java)
                    globalBroadcastEventBus.tryEmit(GlobalEvent.LiveMatchGlobalEvent(matchEvent))

                }
                else -> return
            }
        } catch (e: Exception) {
            // Catches failures from branches without their own try, such as a Gson parse error,
            // logs them and drops the message.
            logger.logError()
        }
    }

    /**
     * Runs on each token refresh. launch returns at once, so the subscription work happens later
     * in mainScope and not in this call.
     */
    override fun onNewToken(token: String) {
        logger.logFinish()

        topicJob?.cancel()
        topicJob = mainScope.launch {
            // Waits 60000 ms, one minute, before checking the session; cancelling topicJob during
            // this wait stops the subscription for that token.
            delay(60000)

            // When hasUser returns false, the coroutine ends without subscribing.
            if(!userSessionHelper.hasUser()){
                return@launch
            }

            val request = TopicContract.createRequest(token)
            // Each value the subscribe flow emits goes to SessionStateCollector, which clears the
            // user on any result other than Result.Success.
            fcmTopicService
                .subscribe(request)
                .collect(SessionStateCollector(
                    this@TFCFirebaseMessagingService,
                    token
                ))
        }
    }
}
