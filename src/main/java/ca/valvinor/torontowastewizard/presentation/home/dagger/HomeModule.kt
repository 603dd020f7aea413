/*
 * Dagger bindings for the home screen: a presenter built from three repositories that must be
 * bound elsewhere in the graph, and the popular-items adapter.
 */
package ca.valvinor.torontowastewizard.presentation.home.dagger

import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository
import ca.valvinor.torontowastewizard.presentation.home.HomePresenter
import ca.valvinor.torontowastewizard.presentation.home.IHomePresenter
import ca.valvinor.torontowastewizard.presentation.home.adapter.PopularWasteItemAdapter

import dagger.Module
import dagger.Provides

@Module
class HomeModule {

	/**
	 * Bound under IHomePresenter, so injection sites ask for the interface and never see
	 * HomePresenter directly.
	 */
	@Provides
	fun provideHomePresenter(wasteRepository: WasteRepository, scheduleRepository: ICollectionScheduleRepository, notificationsRepository: INotificationsRepository): IHomePresenter {
		return HomePresenter(wasteRepository, scheduleRepository, notificationsRepository)
	}

	/**
	 * Has no scope annotation, so each injection gets a new adapter.
	 */
	@Provides
	fun providePopularWasteItemAdapter(): PopularWasteItemAdapter = PopularWasteItemAdapter()

}
