/*
 * Contract for the reminder screen's presenter: getReminders loads reminders for display and
 * saveReminders stores the user's list. The view is attached through IPresenter.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder

import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IReminderPresenter : IPresenter<IReminderView> {
    fun saveReminders(reminders: List<Reminder>)

    fun getReminders()
}
