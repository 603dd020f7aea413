/*
 * Declares the reminder data contract: reading and saving reminder lists, and reactive queries
 * over the reminders that are checked.
 */
package ca.valvinor.torontowastewizard.data.repository.reminder

import ca.valvinor.torontowastewizard.data.model.Reminder
import io.reactivex.Observable

interface IReminderRepository {

    fun getReminders(): Observable<List<Reminder>>

    fun saveReminders(reminders: List<Reminder>)

    fun checkReminders(): Observable<Boolean>

    fun getRemindersChecked(): Observable<List<Reminder>>

}
