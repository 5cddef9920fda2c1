/*
 * Declares the operations for posting and clearing the app's notifications: buildNotification
 * assembles a NotificationCompat.Builder from text, a tap URL, a channel, a tag and an optional
 * image, showNotificationData takes the notification part of a Firebase message, and the show
 * methods post one kind each, most keyed by a numeric id.
 */
package app.notification

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

interface NotificationSender {


    /**
     * image defaults to null, so callers without a picture may leave it out.
     */
    fun buildNotification(
        title: String,
        message: String,
        url: String,
        channel: String,
        tag: String,
        image: Bitmap? = null
    ): NotificationCompat.Builder


    fun showNotificationData(data: RemoteMessage.Notification)

    fun showSimpleNotification(message: String)
    fun showChallengeInvite(id: Long, title: String, message: String, url: String?)
    fun showReminder(id: Long, title: String, message: String?)
    fun showChallengeUpdate(id: Long, message: String)
    fun showChallengeResult(id: Long, title: String, message: String, url: String, tag: String?)
    fun showTeamNotification(id: Long, title: String, message: String?)

    /**
     * Posts that a burn to join the challenge has completed; its tap opens the challenge's details.
     */
    fun showBurnToJoinCompleted(challengeId: Long, userName: String?)
    fun dismissAll()
    fun clearChallengeNotifications()
    fun clearAll()
    fun showChallengeNotification(id: Long, title: String, message: String, url: String, tag: String?)

}
