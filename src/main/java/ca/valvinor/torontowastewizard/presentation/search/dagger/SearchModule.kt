/*
 * Supplies the presenters and adapters of the two search screens. The Context and repositories
 * they take come from the enclosing component. No method is scoped, so each injection receives a
 * new presenter and adapter.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger

import android.content.Context

import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.search.adapter.SearchAddressAdapter
import ca.valvinor.torontowastewizard.presentation.search.address.ISearchAddressPresenter
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressPresenter
import ca.valvinor.torontowastewizard.presentation.search.item.ISearchWasteItemPresenter
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemAdapter
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemPresenter

import dagger.Module
import dagger.Provides

@Module
class SearchModule {

    @Provides
    fun provideSearchAddressPresenter(context: Context, scheduleRepository: ISearchAddressRepository): ISearchAddressPresenter {
        // Returned as the interface, so the activity depends only on ISearchAddressPresenter.
        return SearchAddressPresenter(context, scheduleRepository)
    }

    /**
     * Adapters take no arguments, and one is made per injection.
     */
    @Provides
    fun provideSearchAddressAdapter(): SearchAddressAdapter = SearchAddressAdapter()

    @Provides
    fun provideSearchWasteItemPresenter(context: Context, wasteRepository: WasteRepository): ISearchWasteItemPresenter {
        return SearchWasteItemPresenter(context, wasteRepository)
    }

    @Provides
    fun provideSearchWasteItemAdapter(): SearchWasteItemAdapter = SearchWasteItemAdapter()
}
