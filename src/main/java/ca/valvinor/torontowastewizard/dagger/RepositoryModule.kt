/*
 * Builds the app's data layer for Dagger: each provider constructs one repository or data source
 * and is scoped as a singleton, so every injection point in a component shares that one instance.
 * Data sources are made from DbHelper, APIHelper and PrefHelper, and repositories are then made
 * from those data sources. Dagger therefore resolves the graph bottom-up, calling a source's
 * provider before any repository that needs it. Several providers declare an interface as their
 * return type while building a concrete class, so consumers depend only on that interface.
 */
package ca.valvinor.torontowastewizard.dagger

import android.content.Context

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.api.APIService
import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository
import ca.valvinor.torontowastewizard.data.repository.ImageRepository
import ca.valvinor.torontowastewizard.data.repository.SettingsRepository
import ca.valvinor.torontowastewizard.data.repository.VersionRepository
import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.CollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository
import ca.valvinor.torontowastewizard.data.repository.notifications.NotificationDateParser
import ca.valvinor.torontowastewizard.data.repository.notifications.NotificationsRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.ReminderRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.SearchAddressRepository
import ca.valvinor.torontowastewizard.data.repository.source.ApplicationVersionSource
import ca.valvinor.torontowastewizard.data.repository.source.ContactDataSource
import ca.valvinor.torontowastewizard.data.repository.source.DonationCenterDataSource
import ca.valvinor.torontowastewizard.data.repository.source.DropOffDepotDataSource
import ca.valvinor.torontowastewizard.data.repository.source.PrivacyDataSource
import ca.valvinor.torontowastewizard.data.repository.source.TermsDataSource
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The class holds no state. Dagger reads only the provider signatures, matching each parameter to
 * a binding by its type.
 */
@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideVersionRepository(
        prefHelper: PrefHelper,
        apiHelper: APIHelper
    ): VersionRepository {
        // The version repository gets preferences and the network helper, but no database helper.
        return VersionRepository(prefHelper, apiHelper)
    }

    @Provides
    @Singleton
    fun provideWasteItemDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): WasteItemDataSource {
        // Six data sources in this class take the same three helpers in the same order: database,
        // network, then preferences. The version source is the exception and takes only a Context.
        return WasteItemDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun provideWasteRepository(
        wasteItemDataSource: WasteItemDataSource,
        myDBHelper: DbHelper
    ): WasteRepository {
        // Because the data source is singleton-scoped, the instance passed here is the one
        // provideWasteItemDataSource made on its first call and cached. For example, injecting
        // WasteRepository twice still calls both providers once.
        return WasteRepository(wasteItemDataSource, myDBHelper)
    }

    @Provides
    @Singleton
    fun provideDropOffDepotDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): DropOffDepotDataSource {
        return DropOffDepotDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun provideDonationCenterDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): DonationCenterDataSource {
        return DonationCenterDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun provideDropOffRepository(
        dropOffDepotDataSource: DropOffDepotDataSource,
        donationCenterDataSource: DonationCenterDataSource,
        myDBHelper: DbHelper
    ): DropOffRepository {
        // Two sources, depots and donation centres, are combined with direct database access.
        // Dagger must build both sources before this call runs.
        return DropOffRepository(dropOffDepotDataSource, donationCenterDataSource, myDBHelper)
    }

    @Provides
    @Singleton
    fun provideSearchAddressRepository(
        torontoMapAPI: APIMapService,
        myDBHelper: DbHelper
    ): ISearchAddressRepository {
        // Only ISearchAddressRepository is bound by this method. The map service goes in directly
        // rather than through APIHelper.
        return SearchAddressRepository(torontoMapAPI, myDBHelper)
    }

    @Provides
    @Singleton
    fun provideScheduleRepository(
        apiService: APIService,
        prefHelper: PrefHelper,
        myDBHelper: DbHelper
    ): ICollectionScheduleRepository {
        // Unlike most providers here, this one passes APIService itself instead of APIHelper.
        return CollectionScheduleRepository(apiService, prefHelper, myDBHelper)
    }

    @Provides
    @Singleton
    fun provideImageRepository(apiHelper: APIHelper): ImageRepository {
        // This repository depends only on the network helper, with no database or preference
        // access.
        return ImageRepository(apiHelper)
    }

    @Provides
    @Singleton
    fun provideContactDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): ContactDataSource {
        return ContactDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun providePrivacyDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): PrivacyDataSource {
        return PrivacyDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun provideTermsDataSource(
        myDBHelper: DbHelper,
        apiHelper: APIHelper,
        prefHelper: PrefHelper
    ): TermsDataSource {
        return TermsDataSource(myDBHelper, apiHelper, prefHelper)
    }

    @Provides
    @Singleton
    fun providesApplicationVersionSource(context: Context): ApplicationVersionSource {
        return ApplicationVersionSource(context)
    }

    @Provides
    @Singleton
    fun provideSettingsRepository(
        contactDataSource: ContactDataSource,
        privacyDataSource: PrivacyDataSource,
        termsDataSource: TermsDataSource,
        applicationVersionSource: ApplicationVersionSource
    ): SettingsRepository {
        // All four sources are built before this call. Because each is singleton-scoped, any other
        // consumer of the contact, privacy or terms source gets the same instance that this
        // repository holds.
        return SettingsRepository(
            contactDataSource,
            privacyDataSource,
            termsDataSource,
            applicationVersionSource
        )
    }

    @Provides
    @Singleton
    fun provideReminderRepository(dbHelper: DbHelper, context: Context): IReminderRepository {
        // Takes a Context next to the database helper. Only the IReminderRepository interface is
        // bound.
        return ReminderRepository(dbHelper, context)
    }

    @Provides
    @Singleton
    fun provideNotificationsRepository(
        apiHelper: APIHelper, prefHelper: PrefHelper,
        myDBHelper: DbHelper,
        context: Context
    ): INotificationsRepository {
        // NotificationDateParser is constructed inline from the Context, so it is not itself a
        // Dagger binding. Because this provider is singleton-scoped, it runs once per component,
        // and the repository keeps that single parser for its whole lifetime.
        return NotificationsRepository(
            apiHelper,
            prefHelper,
            myDBHelper,
            NotificationDateParser(context)
        )
    }

}
