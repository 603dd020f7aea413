package ca.valvinor.torontowastewizard.dagger

import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * One app-wide DonationTypeAdapter: it carries the chosen donation filters from the filter screen
 * to the donation-centre list.
 */
@Module
class DropOffFilterModule {

    @Provides
    @Singleton
    fun provideDonationTypeAdapter(): DonationTypeAdapter = DonationTypeAdapter()
}
