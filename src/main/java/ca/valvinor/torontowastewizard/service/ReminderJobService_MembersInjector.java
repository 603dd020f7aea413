/*
 * Injects a ReminderJobService with reminder, collection schedule and search address repositories
 * plus a PrefHelper. The constructor and create only store the four providers. injectMembers then
 * fetches one value from each provider in turn and writes it through a matching static setter.
 * Each setter is a bare field assignment with no check, so the service's four fields must not be
 * private.
 */
package ca.valvinor.torontowastewizard.service;

import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderJobService_MembersInjector implements MembersInjector<ReminderJobService> {
  private final Provider<IReminderRepository> mReminderRepositoryProvider;

  private final Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider;

  private final Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider;

  /**
   * This PrefHelper source is the only provider that ReminderService's injector lacks; the other
   * three have the same types as that injector's providers.
   */
  private final Provider<PrefHelper> prefHelperProvider;

  public ReminderJobService_MembersInjector(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mCollectionScheduleRepositoryProvider = mCollectionScheduleRepositoryProvider;
    this.mSearchAddressRepositoryProvider = mSearchAddressRepositoryProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  public static MembersInjector<ReminderJobService> create(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider,
      Provider<PrefHelper> prefHelperProvider) {
    // Works the same as the constructor; no provider is queried here, so nothing is fetched until
    // injectMembers runs.
    return new ReminderJobService_MembersInjector(mReminderRepositoryProvider, mCollectionScheduleRepositoryProvider, mSearchAddressRepositoryProvider, prefHelperProvider);
  }

  @Override
  public void injectMembers(ReminderJobService instance) {
    // Providers are asked in this fixed order, and each value is stored before the next is
    // fetched. If a later provider throws, the earlier fields are already set and the remaining
    // ones are left as they were.
    injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    injectMCollectionScheduleRepository(instance, mCollectionScheduleRepositoryProvider.get());
    injectMSearchAddressRepository(instance, mSearchAddressRepositoryProvider.get());
    injectPrefHelper(instance, prefHelperProvider.get());
  }

  public static void injectMReminderRepository(ReminderJobService instance,
      IReminderRepository mReminderRepository) {
    // Stores the argument unchanged, null included; the same holds for the other three setters
    // below.
    instance.mReminderRepository = mReminderRepository;
  }

  public static void injectMCollectionScheduleRepository(ReminderJobService instance,
      ICollectionScheduleRepository mCollectionScheduleRepository) {
    instance.mCollectionScheduleRepository = mCollectionScheduleRepository;
  }

  public static void injectMSearchAddressRepository(ReminderJobService instance,
      ISearchAddressRepository mSearchAddressRepository) {
    instance.mSearchAddressRepository = mSearchAddressRepository;
  }

  public static void injectPrefHelper(ReminderJobService instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
