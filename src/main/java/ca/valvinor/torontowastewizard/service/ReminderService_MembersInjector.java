/*
 * Injects a ReminderService with the reminder, collection schedule and search address
 * repositories. The three providers are stored at construction, and injectMembers asks each one
 * for a value per call. Static setters assign those values straight into the service's fields, so
 * those fields must be visible from this package. The setters can also be called on their own to
 * set one field to a chosen value.
 */
package ca.valvinor.torontowastewizard.service;

import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderService_MembersInjector
    implements MembersInjector<ReminderService> {
  /**
   * Asked once per injectMembers call; whether it returns the same repository each time is up to
   * the provider, not this class.
   */
  private final Provider<IReminderRepository> mReminderRepositoryProvider;

  private final Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider;

  private final Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider;

  public ReminderService_MembersInjector(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider) {
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mCollectionScheduleRepositoryProvider = mCollectionScheduleRepositoryProvider;
    this.mSearchAddressRepositoryProvider = mSearchAddressRepositoryProvider;
  }

  public static MembersInjector<ReminderService> create(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider) {
    // Only stores the providers; none is queried until injectMembers runs.
    return new ReminderService_MembersInjector(mReminderRepositoryProvider, mCollectionScheduleRepositoryProvider, mSearchAddressRepositoryProvider);
  }

  @Override
  public void injectMembers(ReminderService instance) {
    // Fetches in the order reminder, schedule, then search address. A failure partway leaves the
    // earlier fields set and the later ones untouched.
    injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    injectMCollectionScheduleRepository(instance, mCollectionScheduleRepositoryProvider.get());
    injectMSearchAddressRepository(instance, mSearchAddressRepositoryProvider.get());
  }

  public static void injectMReminderRepository(ReminderService instance,
      IReminderRepository mReminderRepository) {
    // A plain assignment with no null check, so whatever the caller passes, null included, ends up
    // in the field.
    instance.mReminderRepository = mReminderRepository;
  }

  public static void injectMCollectionScheduleRepository(ReminderService instance,
      ICollectionScheduleRepository mCollectionScheduleRepository) {
    instance.mCollectionScheduleRepository = mCollectionScheduleRepository;
  }

  public static void injectMSearchAddressRepository(ReminderService instance,
      ISearchAddressRepository mSearchAddressRepository) {
    instance.mSearchAddressRepository = mSearchAddressRepository;
  }
}
