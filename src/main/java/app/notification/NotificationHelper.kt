/*
 * Builds and posts Android notifications for challenge, player, user, upgrade, airdrop and general
 * push events, each wired to the activity the user lands on when tapping it. Most show methods
 * follow one path: build an Intent with extras, wrap it through TaskStackBuilder into an immutable
 * PendingIntent, read channel and text strings from resources, call buildNotification (which also
 * registers the channel) and pass the builder to postNotification. showNotificationData differs in
 * that it wraps the app's launch intent directly with PendingIntent.getActivity instead of a
 * TaskStackBuilder. Methods that may attach a remote image launch on coroutineScope with
 * coroutineContextDefault and fetch the bitmap through loadImageBitmap on coroutineContextIO; the
 * others run on the caller's thread. The notification id and request code each method picks decide
 * whether a new post replaces an earlier one or stands beside it.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.challenge.details.ChallengeArgs
import com.google.firebase.messaging.RemoteMessage
import app.platform.ImageLoader
import app.platform.KeyValueStore
import app.platform.Logger
import talnotor.UpgradePayload
import com.rensafen.tfc.R
import com.rensafen.tfc.components.home.airdrop.AirdropActivity
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity
import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity
import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements NotificationSender around one Context, which it uses for strings, intents and system
 * services. coroutineScope and the two coroutine contexts decide where work runs: launched show
 * methods start on coroutineContextDefault, and image loading switches to coroutineContextIO.
 * logger records failures from image loading and from dismissAll instead of letting them
 * propagate.
 */
class NotificationHelper(
    val context: Context,
    private val networkImageLoader: ImageLoader,
    val coroutineScope: CoroutineScope,
    private val coroutineContextIO: CoroutineContext,
    private val coroutineContextDefault: CoroutineContext,
    private val logger: Logger,
    private val cache: KeyValueStore
) : NotificationSender {

    /**
     * Runs synchronously on the calling thread and loads no image. Tapping opens
     * UpgradeConfirmationActivity with an UpgradePayload.WithId built from imageUrl, and the
     * notification goes on the challenge channel.
     */
    override fun showSimpleNotification(imageUrl: String) {
        val resultIntent = Intent(context, UpgradeConfirmationActivity::class.java)
        resultIntent.putExtra(
            "com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity.EXTRA_PAYLOAD_KEY",
            UpgradePayload.WithId(imageUrl)
        )
        // FLAG_ACTIVITY_CLEAR_TOP brings an UpgradeConfirmationActivity already in the task to the
        // top and finishes the activities above it, instead of stacking a second copy.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val stackBuilder = TaskStackBuilder.create(context)
        // addNextIntentWithParentStack also places the parent activities declared in the manifest
        // beneath the target, so Back from the opened screen walks up through them instead of
        // leaving the app.
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        // The request code is the URL's hashCode, so two notifications for the same URL resolve to
        // one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the latest
        // payload. FLAG_IMMUTABLE stops the receiver from filling in or altering the intent.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            imageUrl.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = context.getString(R.string.text_challenge_notification_channel_id)
        val channelName = context.getString(R.string.text_challenge_notification_channel_name)
        val channelDescription =
            context.getString(R.string.text_challenge_notification_channel_description)
        val title = context.getString(R.string.text_challenge_notification_upgrade_completed_title)
        val body = context.getString(R.string.text_challenge_notification_upgrade_completed_body)

        val builder = this.buildNotification(
            channelId,
            channelName,
            channelDescription,
            title,
            body
        )

        builder.setContentIntent(resultPendingIntent)

        // The id is the current epoch millisecond truncated to Int, so it can be negative. Posts
        // made in different milliseconds get distinct ids and appear side by side, while two posts
        // in the same millisecond share an id and the later one replaces the earlier.
        postNotification(System.currentTimeMillis().toInt(), builder)

    }

    /**
     * Only hands off to the private showChallengeNotification on coroutineContextDefault, because
     * that overload suspends while the image loads. The call returns before anything is posted.
     */
    override fun showChallengeInvite(challengeId: Long, status: String, challengeName: String, imageUrl: String?) {
        coroutineScope.launch(coroutineContextDefault) {
            showChallengeNotification(challengeId, status, challengeName, imageUrl)
        }
    }

    /**
     * Posts one player event for a challenge on the player-events channel, with challengeName as
     * the title; tapping opens the stadium for challengeId.
     */
    override fun showChallengeResult(challengeId: Long, challengeName: String, playerName: String, eventCode: String, imageUrl: String?) {
        coroutineScope.launch(coroutineContextDefault) {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(createStadiumIntent(challengeId))
            // challengeId.toInt() keeps only the low 32 bits, so 4294967297L becomes request code
            // 1. showTeamNotification and the five-argument showChallengeNotification build
            // stadium intents with the same code and target, so all three share one PendingIntent
            // and the most recent extras win.
            val stadiumPendingIntent = stackBuilder.getPendingIntent(
                challengeId.toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Several codes share one message: GOAL and GOAL_PENALTY give the goal text,
            // CARD_YELLOW and CARD_EXCESSIVE_CELEBRATION the yellow card text, and CARD_RED and
            // CARD_SIMULATION the red card text. Matching is exact and case-sensitive. Any other
            // code yields an empty body, and the notification is still posted.
            val body = when (eventCode) {
                "GOAL" -> context.getString(R.string.text_player_events_notification_player_goal, playerName)
                "PASS_ASSIST" -> context.getString(R.string.text_player_events_notification_player_assist, playerName)
                "GOAL_OWN" -> context.getString(R.string.text_player_events_notification_player_own_goal, playerName)
                "GOAL_PENALTY" -> context.getString(R.string.text_player_events_notification_player_goal, playerName)
                "CARD_YELLOW" -> context.getString(R.string.text_player_events_notification_player_yellow_card, playerName)
                "CARD_EXCESSIVE_CELEBRATION" -> context.getString(R.string.text_player_events_notification_player_yellow_card, playerName)
                "CARD_SIMULATION" -> context.getString(R.string.text_player_events_notification_player_red_card, playerName)
                "CARD_RED" -> context.getString(R.string.text_player_events_notification_player_red_card, playerName)
                "CARD_SECOND_YELLOW" -> context.getString(R.string.text_player_events_notification_player_2nd_yellow_card, playerName)
                "PLAYER_OUT" -> context.getString(R.string.text_player_events_notification_player_sub_out, playerName)
                "PLAYER_IN" -> context.getString(R.string.text_player_events_notification_player_sub_in, playerName)
                else -> ""
            }
            // A null imageUrl skips loading. A failed load also returns null, and in both cases
            // buildNotification falls back to the text style.
            val bitmap = imageUrl?.let { loadImageBitmap(it) }
            val channelId = context.getString(R.string.text_player_events_notification_channel_id)
            val channelName = context.getString(R.string.text_player_events_notification_channel_name)
            val channelDescription =
                context.getString(R.string.text_player_events_notification_channel_description)
            val builder =
                buildNotification(channelId, channelName, channelDescription, challengeName, body, bitmap)
            builder.setContentIntent(stadiumPendingIntent)
            // The id is time-based, so each event for the same challenge appears as a separate
            // notification.
            postNotification(System.currentTimeMillis().toInt(), builder)
        }
    }

    /**
     * Posts a lineup check-in prompt on the challenge channel and opens the stadium for
     * challengeId. It uses the same request code scheme as showChallengeResult, so it shares that
     * PendingIntent.
     */
    override fun showTeamNotification(challengeId: Long, challengeName: String, imageUrl: String?) {
        coroutineScope.launch(coroutineContextDefault) {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(createStadiumIntent(challengeId))
            val stadiumPendingIntent = stackBuilder.getPendingIntent(
                challengeId.toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val bitmap = imageUrl?.let { loadImageBitmap(it) }
            val channelId = context.getString(R.string.text_challenge_notification_channel_id)
            val channelName = context.getString(R.string.text_challenge_notification_channel_name)
            val channelDescription =
                context.getString(R.string.text_challenge_notification_channel_description)
            val body = context.getString(R.string.text_challenge_notification_check_in_lineup)
            val builder =
                buildNotification(channelId, channelName, channelDescription, challengeName, body, bitmap)
            builder.setContentIntent(stadiumPendingIntent)
            postNotification(System.currentTimeMillis().toInt(), builder)
        }
    }

    /**
     * Runs synchronously and posts on the trivia channel, with challengeName formatted into the
     * title. Tapping opens the stadium with the extra that marks it as coming from a notification.
     */
    override fun showChallengeUpdate(challengeId: Long, challengeName: String) {
        val stackBuilder = TaskStackBuilder.create(context)
        val resultIntent = createStadiumIntent(challengeId)
        resultIntent.putExtra(
            "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_IS_FROM_NOTIFICATION",
            true
        )
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        // A time-based request code gives this PendingIntent its own slot. It is therefore not
        // merged with the stadium PendingIntents keyed by challenge id, whose intents lack the
        // from-notification extra; with FLAG_UPDATE_CURRENT, a shared slot would let one overwrite
        // the other's extras.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = context.getString(R.string.text_trivia_notification_channel_id)
        val channelName = context.getString(R.string.text_trivia_notification_channel_name)
        val channelDescription =
            context.getString(R.string.text_trivia_notification_channel_description)
        val title = context.getString(R.string.text_trivia_notification_new_trivia_title, challengeName)
        val body = context.getString(R.string.text_trivia_notification_new_trivia_body)

        val builder = this.buildNotification(
            channelId,
            channelName,
            channelDescription,
            title,
            body
        )

        builder.setContentIntent(resultPendingIntent)

        postNotification(System.currentTimeMillis().toInt(), builder)


    }

    /**
     * Tells the user that userNick follows them, on the user channel. Tapping opens
     * UserProfileActivity for userId.
     */
    override fun showReminder(userId: Long, userNick: String, imageUrl: String?) {
        coroutineScope.launch(coroutineContextDefault) {
            val stackBuilder = TaskStackBuilder.create(context)
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", userId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            stackBuilder.addNextIntentWithParentStack(intent)
            // userId.toInt() is used both as this request code and, further down, as the
            // notification id.
            val secondPendingIntent = stackBuilder.getPendingIntent(
                userId.toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val bitmap = imageUrl?.let { loadImageBitmap(it) }
            val channelId = context.getString(R.string.text_user_notification_channel_id)
            val channelName = context.getString(R.string.text_user_notification_channel_name)
            val channelDescription =
                context.getString(R.string.text_user_notification_channel_description)
            val title =
                context.getString(R.string.text_user_notification_user_is_following_you_title, userNick)
            val body = context.getString(R.string.text_user_notification_user_is_following_you_body)
            val builder =
                buildNotification(channelId, channelName, channelDescription, title, body, bitmap)
            builder.setContentIntent(secondPendingIntent)
            // The id comes from userId, not the time, so a newer reminder for the same user
            // replaces the earlier one in the shade. User ids with the same low 32 bits collide in
            // the same way.
            postNotification(userId.toInt(), builder)
        }
    }

    /**
     * Serves showChallengeInvite by choosing the body text and tap target from status, then
     * posting on the challenge channel. It must be called from a coroutine because loadImageBitmap
     * suspends.
     */
    private suspend fun showChallengeNotification(
        challengeId: Long,
        status: String,
        challengeName: String,
        imageUrl: String?
    ) {
        // "PUBLISHED", "ACTIVE" and "LIVE" each have their own text. "PROCESSED" and every other
        // or unknown status get the done text.
        val body = when (status) {
            "PUBLISHED" -> context.getString(R.string.text_challenge_notification_new)
            "ACTIVE" -> context.getString(R.string.text_challenge_notification_open)
            "LIVE" -> context.getString(R.string.text_challenge_notification_match_started)
            else -> context.getString(R.string.text_challenge_notification_done)
        }
        // New challenges open their details, processed ones their summary, the rest the stadium
        val pendingIntent = when (status) {
            "PUBLISHED" -> {
                val stackBuilder = TaskStackBuilder.create(context)
                val intent = Intent(context, ChallengeDetailsActivity::class.java)
                intent.putExtra(
                    "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_PAYLOAD",
                    ChallengeArgs.WithId(challengeId)
                )
                // The challenge is passed as ChallengeArgs.WithId, the same payload
                // showBurnToJoinCompleted sends to this activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                stackBuilder.addNextIntentWithParentStack(intent)
                stackBuilder.getPendingIntent(
                    challengeId.toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            "PROCESSED" -> {
                val stackBuilder = TaskStackBuilder.create(context)
                val intent = Intent(context, ChallengeSummaryActivity::class.java)
                intent.putExtra(
                    "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID",
                    challengeId
                )
                // The summary is opened with user id 0L next to the challenge id.
                intent.putExtra(
                    "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_USER_ID",
                    0L
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                stackBuilder.addNextIntentWithParentStack(intent)
                stackBuilder.getPendingIntent(
                    challengeId.toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntentWithParentStack(createStadiumIntent(challengeId))
                // ACTIVE, LIVE and any unknown status land here and open the stadium.
                stackBuilder.getPendingIntent(
                    challengeId.toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        val bitmap = imageUrl?.let { loadImageBitmap(it) }
        val channelId = context.getString(R.string.text_challenge_notification_channel_id)
        val channelName = context.getString(R.string.text_challenge_notification_channel_name)
        val channelDescription =
            context.getString(R.string.text_challenge_notification_channel_description)
        val builder =
            buildNotification(channelId, channelName, channelDescription, challengeName, body, bitmap)
        builder.setContentIntent(pendingIntent)
        // The id comes from challengeId.toInt(), so a later status for the same challenge replaces
        // the earlier notification. The details, summary and stadium PendingIntents target
        // different activities, so they keep separate slots even though their request codes are
        // equal.
        postNotification(challengeId.toInt(), builder)
    }

    /**
     * Handles player status, taking playerName in its five arguments. It runs in a launched
     * coroutine and posts on the player-status channel with a time-based id, so successive updates
     * stack instead of replacing each other.
     */
    override fun showChallengeNotification(
        challengeId: Long,
        challengeName: String,
        playerName: String,
        status: String,
        imageUrl: String?
    ) {
        coroutineScope.launch(coroutineContextDefault) {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(createStadiumIntent(challengeId))
            val stadiumPendingIntent = stackBuilder.getPendingIntent(
                challengeId.toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // INJURED and REHAB share the health condition text. Any status not listed falls back
            // to the general text, which is still formatted with playerName.
            val body = when(status) {
                "INJURED" -> context.getString(R.string.text_player_status_notification_player_health_condition, playerName)
                "REHAB" -> context.getString(R.string.text_player_status_notification_player_health_condition, playerName)
                "OUT_OF_LEAGUE" -> context.getString(R.string.text_player_status_notification_player_suspended, playerName)
                "NOT_IN_ROSTER" -> context.getString(R.string.text_player_status_notification_player_out_of_starting_lineup, playerName)
                else -> context.getString(R.string.text_player_status_notification_general, playerName)
            }
            val bitmap = imageUrl?.let { loadImageBitmap(it) }
            val channelId = context.getString(R.string.text_player_status_notification_channel_id)
            val channelName = context.getString(R.string.text_player_status_notification_channel_name)
            val channelDescription =
                context.getString(R.string.text_player_status_notification_channel_description)
            val builder =
                buildNotification(channelId, channelName, channelDescription, challengeName, body, bitmap)
            builder.setContentIntent(stadiumPendingIntent)
            postNotification(System.currentTimeMillis().toInt(), builder)
        }
    }

    /**
     * Shows a push message's own title, body and image on the general channel. A missing title or
     * body becomes an empty string.
     */
    override fun showNotificationData(data: RemoteMessage.Notification) {
        coroutineScope.launch(coroutineContextDefault) {
            var bitmap: Bitmap? = null
            // The image is fetched only when the message carries an image URL. The URL is parsed
            // into a Uri and turned back into a string before loading.
            if (data.imageUrl != null && Uri.parse(data.imageUrl.toString()) != null) {
                bitmap = loadImageBitmap(Uri.parse(data.imageUrl.toString()).toString())
            }
            val channelId = context.getString(R.string.text_general_notification_channel_id)
            val channelName = context.getString(R.string.text_general_notification_channel_name)
            val channelDescription =
                context.getString(R.string.text_general_notification_channel_description)
            val builder = buildNotification(
                channelId,
                channelName,
                channelDescription,
                data.title ?: "",
                data.body ?: "",
                bitmap
            )
            // Tapping starts the app's launcher activity. If the package has no launch intent, no
            // content intent is set and the notification is posted anyway.
            val intentLaunchMainActivity = context.packageManager.getLaunchIntentForPackage(context.packageName)
            intentLaunchMainActivity?.let {
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        System.currentTimeMillis().toInt(),
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            postNotification(System.currentTimeMillis().toInt(), builder)
        }

    }

    /**
     * Runs synchronously and opens ChallengeDetailsActivity for challengeId, with userName
     * inserted into the body. A null userName is passed to getString as a format argument and is
     * rendered as the text null.
     */
    override fun showBurnToJoinCompleted(challengeId: Long, userName: String?) {
        val stackBuilder = TaskStackBuilder.create(context)
        val intent = Intent(context, ChallengeDetailsActivity::class.java)
        intent.putExtra(
            "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_PAYLOAD",
            ChallengeArgs.WithId(challengeId)
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        stackBuilder.addNextIntentWithParentStack(intent)
        val pending =
            stackBuilder.getPendingIntent(challengeId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = context.getString(R.string.text_challenge_notification_channel_id)
        val channelName = context.getString(R.string.text_challenge_notification_channel_name)
        val channelDescription =
            context.getString(R.string.text_challenge_notification_channel_description)
        val title = context.getString(R.string.text_challenge_notification_burn_to_join_completed_title)
        val body =
            context.getString(R.string.text_challenge_notification_burn_to_join_completed_body, userName)

        val builder = this.buildNotification(
            channelId,
            channelName,
            channelDescription,
            title,
            body
        )

        builder.setContentIntent(pending)

        this.postNotification(System.currentTimeMillis().toInt(), builder)
    }

    /**
     * Runs synchronously and posts the airdrop notification, whose tap opens AirdropActivity.
     */
    override fun clearChallengeNotifications() {
        val stackBuilder = TaskStackBuilder.create(context)
        val intent = Intent(context, AirdropActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        stackBuilder.addNextIntentWithParentStack(intent)

        // Request code 0 is fixed, so every call reuses one PendingIntent.
        val pendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val channelId = context.getString(R.string.text_airdrop_notification_channel_id)
        val channelName = context.getString(R.string.text_airdrop_notification_channel_name)
        val channelDescription =
            context.getString(R.string.text_airdrop_notification_channel_description)
        val title = context.getString(R.string.text_airdrop_notification_title)
        val body = context.getString(R.string.text_airdrop_notification_body)

        val builder = this.buildNotification(
            channelId,
            channelName,
            channelDescription,
            title,
            body
        )

        builder.setContentIntent(pendingIntent)

        // The id is fixed at 1, so each call replaces the previous airdrop notification. Any other
        // post with id 1 replaces it or is replaced by it, such as a challenge-status notification
        // for challenge 1 or a reminder for user 1.
        this.postNotification(1, builder)


    }

    /**
     * Registers six channels (challenge, trivia, player status, player events, user and
     * marketplace) and then opens the app's system settings page.
     */
    override fun clearAll() {
        var chanelId = context.getString(R.string.text_challenge_notification_channel_id)
        var chanelName = context.getString(R.string.text_challenge_notification_channel_name)
        var chanelDescription =
            context.getString(R.string.text_challenge_notification_channel_description)
        // Because the channels are registered first, the settings page lists them even before any
        // notification has been posted on them.
        createChannel(chanelId, chanelName, chanelDescription)

        chanelId = context.getString(R.string.text_trivia_notification_channel_id)
        chanelName = context.getString(R.string.text_trivia_notification_channel_name)
        chanelDescription = context.getString(R.string.text_trivia_notification_channel_description)
        createChannel(chanelId, chanelName, chanelDescription)

        chanelId = context.getString(R.string.text_player_status_notification_channel_id)
        chanelName = context.getString(R.string.text_player_status_notification_channel_name)
        chanelDescription =
            context.getString(R.string.text_player_status_notification_channel_description)
        createChannel(chanelId, chanelName, chanelDescription)

        chanelId = context.getString(R.string.text_player_events_notification_channel_id)
        chanelName = context.getString(R.string.text_player_events_notification_channel_name)
        chanelDescription =
            context.getString(R.string.text_player_events_notification_channel_description)
        createChannel(chanelId, chanelName, chanelDescription)

        chanelId = context.getString(R.string.text_user_notification_channel_id)
        chanelName = context.getString(R.string.text_user_notification_channel_name)
        chanelDescription = context.getString(R.string.text_user_notification_channel_description)
        createChannel(chanelId, chanelName, chanelDescription)

        chanelId = context.getString(R.string.text_marketplace_notification_channel_id)
        chanelName = context.getString(R.string.text_marketplace_notification_channel_name)
        chanelDescription =
            context.getString(R.string.text_marketplace_notification_channel_description)
        createChannel(chanelId, chanelName, chanelDescription)
        // Open the app's system settings so the user can manage the channels
        val intent = Intent(
            Settings
                .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)
        )
        // This flag is required when context is not an Activity; starting an activity from such a
        // context without FLAG_ACTIVITY_NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Registers only the general channel. Any exception from the resource lookup or from channel
     * creation is logged and swallowed.
     */
    override fun dismissAll() {
        try {
            val chanelId = context.getString(R.string.text_general_notification_channel_id)
            val chanelName = context.getString(R.string.text_general_notification_channel_name)
            val chanelDescription =
                context.getString(R.string.text_general_notification_channel_description)
            createChannel(chanelId, chanelName, chanelDescription)
        } catch (e: Exception) {
            logger.logError()
        }
    }

    /**
     * Builds the stadium intent shared by the result, team, update and challenge notification
     * paths. Callers may add extras before wrapping it, as showChallengeUpdate does.
     */
    fun createStadiumIntent(challengeId: Long): Intent {
        val intent = Intent(context, StadiumActivity::class.java)
        intent.putExtra(
            "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID",
            challengeId
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Returns the decoded image, or null. It runs on coroutineContextIO so the waiting get()
     * blocks there and not on the caller's context, and Target.SIZE_ORIGINAL asks for the image at
     * full size. Any exception, including a failed download, is logged and becomes null, so the
     * notification is still posted.
     */
    suspend fun loadImageBitmap(url: String?): Bitmap? {
        return withContext(coroutineContextIO) {
            var bitmap: Bitmap? = null
            try {
                bitmap = networkImageLoader.createImageTarget(
                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, context, url
                ).get()
            } catch (e: Exception) {
                logger.logError()
            }
            bitmap
        }
    }

    /**
     * Posts with a null tag, so the id alone identifies the notification, and a second notify with
     * the same id updates the first.
     */
    fun postNotification(id: Int, builder: NotificationCompat.Builder) {
        val notificationCompat = NotificationManagerCompat.from(context)
        val notification = builder.build()
        notificationCompat.notify(null, id, notification)
    }

    /**
     * Registers the channel before every build, because on Android O and later a notification on a
     * channel id that does not exist is not shown. Re-creating an existing channel keeps the
     * user's settings and only refreshes its name and description. AutoCancel removes the
     * notification when it is tapped.
     */
    override fun buildNotification(
        channelId: String,
        channelName: String,
        channelDescription: String,
        title: String,
        body: String,
        bitmap: Bitmap?
    ): NotificationCompat.Builder {
        createChannel(channelId, channelName, channelDescription)
        val builder = NotificationCompat.Builder(context, channelId)

        builder.setSmallIcon(R.drawable.ic_tfc_notification)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setAutoCancel(true)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // With a bitmap, the collapsed view shows it as the large icon, and the expanded view
        // shows it as a big picture with the body as summary. Without one, BigTextStyle lets a
        // long body expand beyond one line.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(bitmap)
            // Hide the large icon while the notification is expanded
            style.bigLargeIcon(null as Bitmap?)
            style.setBigContentTitle(title)
            style.setSummaryText(body)
            builder.setStyle(style)
        } else {
            val style = NotificationCompat.BigTextStyle()
            style.bigText(body)
            builder.setStyle(style)
        }

        return builder
    }

    /**
     * Every channel is created with IMPORTANCE_DEFAULT and no launcher badge. These values take
     * effect only when the id is first created, since the system keeps the user's choices for an
     * existing channel.
     */
    private fun createChannel(channelId: String, channelName: String, channelDescription: String) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = channelDescription
        channel.setShowBadge(false)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

}
