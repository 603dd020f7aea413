/*
 * Implements the reminder contract over DbHelper, moving database reads onto the IO scheduler and
 * delivering results on the Android main thread. Saving writes the list through DbHelper, then
 * updates a Mixpanel people property from that same list.
 */
package ca.valvinor.torontowastewizard.data.repository.reminder

import android.content.Context
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.presentation.Constants
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReminderRepository(private val dbHelper: DbHelper, private val context: Context) : IReminderRepository {

    override fun getReminders(): Observable<List<Reminder>> {
        return dbHelper.getReminders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveReminders(reminders: List<Reminder>) {
        dbHelper.saveReminders(reminders)
        registerToMixPanel(reminders)
    }

    private fun registerToMixPanel(reminders: List<Reminder>) {
        val mMixpanel = MixpanelAPI.getInstance(context, "MIXPANEL_TOKEN_PLACEHOLDER")
        // The property is true only if at least one reminder is both selected and uses the changes
        // icon, so an empty list sets it to false.
        mMixpanel.people.set(Constants.SERVICE_CHANGES_SUBSCRIBED, reminders.filter { r -> r.isSelected && r.resource == R.drawable.ic_changes }.any())
    }

    override fun checkReminders(): Observable<Boolean> {
        return dbHelper.getRemindersChecked()
                .flatMap { reminders -> Observable.just(reminders.isNotEmpty()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other reads, no schedulers are applied here, so the work runs on whatever thread
     * the subscriber chooses.
     */
    override fun getRemindersChecked(): Observable<List<Reminder>>  = dbHelper.getRemindersChecked()
}
