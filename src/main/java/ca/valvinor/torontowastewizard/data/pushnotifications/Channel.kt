/*
 * Registers the app's notification channel with the system by first deleting the retired channel
 * id and then creating the current channel, which is silent and shows no launcher badge.
 */
package ca.valvinor.torontowastewizard.data.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager

object Channel {

    enum class Channels(val id: String, val channelName: String){
        ReminderOld("0", "reminder_channel"),
        Reminder("1", "Reminder")
    }

    fun createChannels(notificationManager: NotificationManager){
        // Deleting id "0" before creating "1" leaves devices holding the old channel with only the
        // current one.
        notificationManager.deleteNotificationChannel(Channels.ReminderOld.id)
        notificationManager.createNotificationChannel(toNotificationChannel(Channels.Reminder))
    }

    // Function to convert enum class to android NotificationChannel
    private fun toNotificationChannel(channels: Channels): NotificationChannel {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channels.id, channels.channelName, importance)
        // A null sound keeps this channel silent even at high importance.
        channel.setSound(null, null)
        channel.setShowBadge(false)
        return channel
    }
}
