/*
 * Declares the singleton graph made from AppModule, RepositoryModule and DropOffFilterModule. The
 * inject methods fill the injectable members of the services, workers and receiver, which are
 * built outside the graph. Each plus method takes a screen module and returns a child component
 * that can use every binding of this graph and adds the screen's own bindings on top.
 */
package ca.valvinor.torontowastewizard.dagger

import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffSubComponent
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeComponent
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeModule
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainComponent
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainModule
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsComponent
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsModule
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleComponent
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchComponent
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsSubComponent
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartModule
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartSubComponent
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteModule
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteSubComponent
import ca.valvinor.torontowastewizard.receiver.SampleBootReceiver
import ca.valvinor.torontowastewizard.service.ReminderJobService
import ca.valvinor.torontowastewizard.service.ReminderService
import ca.valvinor.torontowastewizard.work.OldReminderWorker
import ca.valvinor.torontowastewizard.work.ReminderWorker

import dagger.Component

import javax.inject.Singleton

/**
 * The app-wide graph: the background components are injected here, and each screen's module is
 * added as a subcomponent.
 */
@Singleton
@Component(modules = [AppModule::class, RepositoryModule::class, DropOffFilterModule::class])
interface AppComponent {

    /**
     * Takes an instance that already exists and sets its members in place. Nothing is returned, so
     * the object must be created before this call and injected before its fields are read.
     */
    fun inject(reminderService: ReminderService)

    fun inject(reminderJobService: ReminderJobService)

    fun inject(oldReminderWorker: OldReminderWorker)

    fun inject(reminderWorker: ReminderWorker)

    /**
     * Members injection uses the declared parameter type, so only SampleBootReceiver's own
     * injectable members are set.
     */
    fun inject(reminderBootReceiver: SampleBootReceiver)

    fun plus(startModule: StartModule): StartSubComponent

    fun plus(mainModule: MainModule): MainComponent

    fun plus(homeModule: HomeModule): HomeComponent

    fun plus(searchModule: SearchModule): SearchComponent

    fun plus(settingsModule: SettingsModule): SettingsSubComponent

    fun plus(scheduleModule: ScheduleModule): ScheduleComponent

    /**
     * A child built here resolves its dependencies from DropOffModule first and from this graph
     * otherwise, which includes the DropOffFilterModule bindings.
     */
    fun plus(dropOffModule: DropOffModule): DropOffSubComponent

    fun plus(wasteModule: WasteModule): WasteSubComponent

    /**
     * The module instance passed in goes into the child and stays there, so its constructor
     * arguments live as long as that child.
     */
    fun plus(notificationsModule: NotificationsModule): NotificationsComponent
}
