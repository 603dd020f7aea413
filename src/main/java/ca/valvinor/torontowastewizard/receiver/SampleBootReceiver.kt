/*
 * Boot receiver that injects itself from the app's Dagger component inside onReceive, since the
 * system constructs receivers, then hands off to WorkerService.
 */
package ca.valvinor.torontowastewizard.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.work.WorkerService

import javax.inject.Inject

/**Starts the reminders when the device has finished booting */
class SampleBootReceiver : BroadcastReceiver() {

    @Inject lateinit var workerService: WorkerService

    override fun onReceive(context: Context, intent: Intent) {
        // If appComponent is null, the ?. call skips injection and workerService stays unset, so
        // reading it throws.
        TorontoWasteApp.get(context).appComponent?.inject(this)
        // Injection runs before this check, so it happens for every delivered intent.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            workerService.startReminders();
        }
    }
}
