/*
 * Supplies the schedule screens' presenters and adapters to ScheduleComponent. Every provider is
 * ScheduleScope, so repeated injections from one subcomponent instance share a single object,
 * while a new subcomponent gets new ones. ReminderActivity, for example, builds a new subcomponent
 * in each onCreate through plus(ScheduleModule()). Repository interfaces, Context and
 * WorkerService are not provided here, so they must come from the parent graph.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger

import android.content.Context

import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.schedule.ISchedulePresenter
import ca.valvinor.torontowastewizard.presentation.schedule.SchedulePresenter
import ca.valvinor.torontowastewizard.presentation.schedule.adapter.ScheduleAdapter
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsPresenter
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.IBinInstructionsPresenter
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter.BinInstructionsAdapter
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.IReminderPresenter
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderPresenter
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter.ReminderAdapter
import ca.valvinor.torontowastewizard.work.WorkerService

import dagger.Module
import dagger.Provides

@Module
class ScheduleModule {
    /**
     * Argument order must match the SchedulePresenter constructor: address repository, reminder
     * repository, context, schedule repository.
     */
    @Provides
    @ScheduleScope
    fun provideSchedulePresenter(
        searchAddressRepository: ISearchAddressRepository,
        reminderRepository: IReminderRepository,
        context: Context,
        scheduleRepository: ICollectionScheduleRepository
    ): ISchedulePresenter =
        SchedulePresenter(searchAddressRepository, reminderRepository, context, scheduleRepository)

    @Provides
    @ScheduleScope
    fun provideScheduleAdapter(): ScheduleAdapter = ScheduleAdapter()

    /**
     * Because the adapter is scoped, targets injected from the same subcomponent instance receive
     * the same adapter and its data.
     */
    @Provides
    @ScheduleScope
    fun provideReminderAdapter(): ReminderAdapter = ReminderAdapter()

    /**
     * WorkerService is passed in so that saving can start or clear scheduled reminder work.
     */
    @Provides
    @ScheduleScope
    fun provideReminderPresenter(
        reminderRepository: IReminderRepository,
        workerService: WorkerService
    ): IReminderPresenter =
        ReminderPresenter(reminderRepository, workerService)

    @Provides
    @ScheduleScope
    fun providesBinInstructionsAdapter(): BinInstructionsAdapter =
        BinInstructionsAdapter()

    /**
     * The presenter receives whatever Context the parent graph binds.
     */
    @Provides
    @ScheduleScope
    fun providesBinInstructionsPresenter(context: Context): IBinInstructionsPresenter =
        BinInstructionsPresenter(context)
}
