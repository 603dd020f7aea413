/*
 * Callbacks the reminder presenter drives: displayReminders hands over the loaded list, and
 * savingCompleted signals that the save finished.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder

import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.presentation.IView

interface IReminderView : IView {
    fun displayReminders(reminders: List<Reminder>)

    fun savingCompleted()
}
