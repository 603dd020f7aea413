/*
 * Supplies notification models to the list, using the shared base adapter and handing row creation
 * and binding to NotificationViewHolder.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.adapter

import android.view.ViewGroup

import ca.valvinor.torontowastewizard.data.model.NotificationModel
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class NotificationsAdapter : BaseRecyclerAdapter<NotificationModel, NotificationViewHolder>() {

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder.create(parent)
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // If getItem returns null, binding is skipped. The cast is valid because
        // createMyViewHolder only creates NotificationViewHolder instances.
        getItem(position)?.also {
            (holder as NotificationViewHolder).bind(it)
        }
    }
}
