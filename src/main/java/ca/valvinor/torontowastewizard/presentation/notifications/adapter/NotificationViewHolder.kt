/*
 * Binds one notification to an inflated item layout. The date is always shown. Title, content and
 * link are each set to GONE when empty, so blank fields take up no space in the row. The create
 * factory inflates the layout for the adapter.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.NotificationModel
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class NotificationViewHolder(itemView: View) : BaseViewHolder(itemView) {

    fun bind(notification: NotificationModel) {

        itemView.findViewById<TextView>(R.id.item_notification_date_text_view).text =
            notification.date

        itemView.findViewById<TextView>(R.id.item_notification_title_text_view).apply {
            text = notification.title
            visibility = visibility(notification.title)
        }

        itemView.findViewById<TextView>(R.id.item_notification_content_text_view).apply {
            text = notification.content
            visibility = visibility(notification.content)
        }

        itemView.findViewById<TextView>(R.id.item_notification_link_text_view).apply {
            text = notification.url
            visibility = visibility(notification.url)
        }
    }

    companion object {

        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        fun create(parent: ViewGroup): NotificationViewHolder {
            return NotificationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification, parent, false)
            )
        }
    }

    /**
     * For example, a title of "" gives View.GONE and "Bin day" gives View.VISIBLE. Text made only
     * of spaces is not empty, so it stays visible.
     */
    private fun visibility(text: String) = if (text.isEmpty()) View.GONE else View.VISIBLE
}
