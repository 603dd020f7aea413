/*
 * Dagger subcomponent in ScheduleScope, built from ScheduleModule, that injects the schedule
 * fragment, the bin-instructions fragment and the reminder activity. Each of them gets its
 * presenter and adapter from here.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger

import ca.valvinor.torontowastewizard.presentation.schedule.ScheduleFragment
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsFragment
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderActivity

import dagger.Subcomponent

@ScheduleScope
@Subcomponent(modules = [ScheduleModule::class])
interface ScheduleComponent {
    fun inject(target: ScheduleFragment)
    fun inject(binInstructionsFragment: BinInstructionsFragment)
    fun inject(reminderActivity: ReminderActivity)
}
