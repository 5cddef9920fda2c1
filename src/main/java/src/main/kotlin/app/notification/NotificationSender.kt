package app.notification

import android.graphics.Bitmap
import messaging.NotificationMessage
import u2.p_2

interface NotificationSender {


    /**
     * Builds a notification without showing it, so callers can post it themselves. The image is
     * optional and defaults to none.
     */
    fun buildNotification(
        title: String,
        message: String,
        url: String,
        channel: String,
        tag: String,
        image: Bitmap? = null
    ): p_2


    fun showNotificationData(data: NotificationMessage.NotificationData)

    fun showSimpleNotification(message: String)
    fun showChallengeInvite(id: Long, title: String, message: String, url: String)
    fun showReminder(id: Long, title: String, message: String)
    fun showChallengeUpdate(id: Long, message: String)
    fun showChallengeResult(id: Long, title: String, message: String, url: String, tag: String)
    fun showTeamNotification(id: Long, title: String, message: String)

    /**
     * A notification is identified by both its id and its tag, so cancelling needs the same pair
     * that was used when posting it.
     */
    fun cancelNotification(id: Long, tag: String)
    fun dismissAll()
    fun clearChallengeNotifications()
    fun clearAll()
    fun showChallengeNotification(id: Long, title: String, message: String, url: String, tag: String)

}
