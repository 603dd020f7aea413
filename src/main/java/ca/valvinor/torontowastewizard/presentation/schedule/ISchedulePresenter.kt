/*
 * Operations the schedule screen calls on its presenter: loading collection dates, reading,
 * saving, comparing and removing the default address, and checking reminders. Results come back
 * through IScheduleView.
 */
package ca.valvinor.torontowastewizard.presentation.schedule

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.presentation.IPresenter

interface ISchedulePresenter : IPresenter<IScheduleView> {
    fun getDefaultAddress()
    fun loadCalendar()
    fun setDefaultAddress(addressCandidate: AddressCandidate?)
    fun saveDefaultAddress(addressCandidate: AddressCandidate?)
    fun getCollectionsDatePerCalendar(calendar: String)
    fun checkReminders()
    fun removeDefaultAddress()
    fun compareDefaultAddress(mAddressCandidate: AddressCandidate)
}
