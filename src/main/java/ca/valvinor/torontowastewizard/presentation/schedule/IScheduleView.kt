/*
 * Callbacks the schedule presenter uses to update its screen: showing the default, empty or plain
 * address, asking to set a default, loading state, collection dates and reminder text. The
 * progress-bar calls the presenter makes come from IView.
 */
package ca.valvinor.torontowastewizard.presentation.schedule

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.presentation.IView

interface IScheduleView : IView {
    fun displayDefaultAddress(address: AddressCandidate)
    fun displaySetDefaultAddress()
    fun displayEmptyAddress()
    fun calendarLoading(isCompleted: Boolean)
    fun showDialogSetDefaultAddress()
    fun displayCollectionsDate(collections: List<CollectionDateItem>)
    fun updateReminderTxt(isReminders: Boolean)
    fun displayAddress(address: AddressCandidate)
}
