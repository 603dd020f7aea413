/*
 * Tells Dagger how to build the presenters and list adapters used by the drop-off screens. Each
 * presenter takes the DropOffRepository from whatever graph this module is installed in. Each is
 * returned as its interface type, so injection sites ask for the interface rather than the
 * concrete class. No provider method carries a scope annotation, so every request for one of these
 * types builds a new instance.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger

import ca.valvinor.torontowastewizard.data.repository.DropOffRepository
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.DropOffDepotPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.IDropOffDepotPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.adapter.DropOffDepotAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.IDropOffDepotDetailPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedItemAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.AcceptedCategoryAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.OperationHourAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.DonationCenterPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.IDonationCenterPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationCentrePlacesAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailPresenter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.IDonationCenterDetailPresenter

import dagger.Module
import dagger.Provides

@Module
class DropOffModule {
    /**
     * The depot list presenter; the depot detail presenter is a separate binding, so the two
     * screens never receive the same presenter object from this module.
     */
    @Provides
    fun provideDropOffDepotPresenter(dropOffRepository: DropOffRepository) : IDropOffDepotPresenter {
        return DropOffDepotPresenter(dropOffRepository)
    }

    /**
     * Adapters take no arguments, so they are built without drawing anything from the graph.
     */
    @Provides
    fun provideDropOffDepotAdapter() : DropOffDepotAdapter {
        return DropOffDepotAdapter()
    }

    @Provides
    fun provideDropOffDepotDetailPresenter(dropOffRepository: DropOffRepository) : IDropOffDepotDetailPresenter {
        return DropOffDepotDetailPresenter(dropOffRepository)
    }

    @Provides
    fun provideOperationHourAdapter() : OperationHourAdapter {
        return OperationHourAdapter()
    }

    @Provides
    fun provideAcceptedCategoryAdapter() : AcceptedCategoryAdapter {
        return AcceptedCategoryAdapter()
    }

    @Provides
    fun provideAcceptedItemAdapter() : AcceptedItemAdapter {
        return AcceptedItemAdapter()
    }

    /**
     * Donation center presenters follow the same pattern as the depot ones: the list and detail
     * screens each get a fresh object wrapping the repository.
     */
    @Provides
    fun provideDonationCenterPresenter(dropOffRepository: DropOffRepository) : IDonationCenterPresenter {
        return DonationCenterPresenter(dropOffRepository)
    }

    @Provides
    fun provideDonationCenterDetailPresenter(dropOffRepository: DropOffRepository) : IDonationCenterDetailPresenter {
        return DonationCenterDetailPresenter(dropOffRepository)
    }

    @Provides
    fun provideDonationCentreListAdapter() : DonationCentrePlacesAdapter {
        return DonationCentrePlacesAdapter()
    }
}
