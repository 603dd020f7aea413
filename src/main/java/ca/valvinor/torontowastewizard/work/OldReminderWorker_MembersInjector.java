/*
 * Sets the reminder, collection schedule and search address repository fields of an
 * OldReminderWorker. It takes the same three provider types as the ReminderService injector and
 * follows the same path: the providers are stored once, injectMembers calls get on each provider
 * once per call, and a static setter per field does a plain assignment into a non-private field.
 */
package ca.valvinor.torontowastewizard.work;

import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldReminderWorker_MembersInjector
    implements MembersInjector<OldReminderWorker> {
  /**
   * Like the other two providers, it is held for the injector's life and queried only inside
   * injectMembers.
   */
  private final Provider<IReminderRepository> mReminderRepositoryProvider;

  private final Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider;

  private final Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider;

  public OldReminderWorker_MembersInjector(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider) {
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mCollectionScheduleRepositoryProvider = mCollectionScheduleRepositoryProvider;
    this.mSearchAddressRepositoryProvider = mSearchAddressRepositoryProvider;
  }

  public static MembersInjector<OldReminderWorker> create(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider) {
    // Builds the injector without calling any provider.
    return new OldReminderWorker_MembersInjector(mReminderRepositoryProvider, mCollectionScheduleRepositoryProvider, mSearchAddressRepositoryProvider);
  }

  @Override
  public void injectMembers(OldReminderWorker instance) {
    // Every injectMembers call asks the providers again, so injecting the same worker twice
    // overwrites its fields with what the providers return the second time.
    injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    injectMCollectionScheduleRepository(instance, mCollectionScheduleRepositoryProvider.get());
    injectMSearchAddressRepository(instance, mSearchAddressRepositoryProvider.get());
  }

  public static void injectMReminderRepository(OldReminderWorker instance,
      IReminderRepository mReminderRepository) {
    // A direct write with no check, so a null argument is stored; the other setters behave the
    // same way.
    instance.mReminderRepository = mReminderRepository;
  }

  public static void injectMCollectionScheduleRepository(OldReminderWorker instance,
      ICollectionScheduleRepository mCollectionScheduleRepository) {
    instance.mCollectionScheduleRepository = mCollectionScheduleRepository;
  }

  public static void injectMSearchAddressRepository(OldReminderWorker instance,
      ISearchAddressRepository mSearchAddressRepository) {
    instance.mSearchAddressRepository = mSearchAddressRepository;
  }
}
