/*
 * Injects a ReminderWorker with the three reminder-related repositories plus a WorkerService, the
 * same WorkerService type the SampleBootReceiver injector supplies. The providers are kept from
 * construction. injectMembers fetches from all four in field order and passes each value to its
 * static setter, which writes the field directly. Because the setters are static and take the
 * value, other code can set a single field without building this injector.
 */
package ca.valvinor.torontowastewizard.work;

import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderWorker_MembersInjector implements MembersInjector<ReminderWorker> {
  private final Provider<IReminderRepository> mReminderRepositoryProvider;

  private final Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider;

  private final Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider;

  /**
   * The fourth provider is used last in injectMembers; the other three have the same types as the
   * OldReminderWorker injector's providers.
   */
  private final Provider<WorkerService> workerServiceProvider;

  public ReminderWorker_MembersInjector(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider,
      Provider<WorkerService> workerServiceProvider) {
    this.mReminderRepositoryProvider = mReminderRepositoryProvider;
    this.mCollectionScheduleRepositoryProvider = mCollectionScheduleRepositoryProvider;
    this.mSearchAddressRepositoryProvider = mSearchAddressRepositoryProvider;
    this.workerServiceProvider = workerServiceProvider;
  }

  public static MembersInjector<ReminderWorker> create(
      Provider<IReminderRepository> mReminderRepositoryProvider,
      Provider<ICollectionScheduleRepository> mCollectionScheduleRepositoryProvider,
      Provider<ISearchAddressRepository> mSearchAddressRepositoryProvider,
      Provider<WorkerService> workerServiceProvider) {
    // Argument order follows the constructor; no provider is called at this point.
    return new ReminderWorker_MembersInjector(mReminderRepositoryProvider, mCollectionScheduleRepositoryProvider, mSearchAddressRepositoryProvider, workerServiceProvider);
  }

  @Override
  public void injectMembers(ReminderWorker instance) {
    // Each value is stored before the next provider is asked, so an exception from a later
    // provider leaves the earlier fields set and the workerService field unchanged.
    injectMReminderRepository(instance, mReminderRepositoryProvider.get());
    injectMCollectionScheduleRepository(instance, mCollectionScheduleRepositoryProvider.get());
    injectMSearchAddressRepository(instance, mSearchAddressRepositoryProvider.get());
    injectWorkerService(instance, workerServiceProvider.get());
  }

  public static void injectMReminderRepository(ReminderWorker instance,
      IReminderRepository mReminderRepository) {
    instance.mReminderRepository = mReminderRepository;
  }

  public static void injectMCollectionScheduleRepository(ReminderWorker instance,
      ICollectionScheduleRepository mCollectionScheduleRepository) {
    instance.mCollectionScheduleRepository = mCollectionScheduleRepository;
  }

  public static void injectMSearchAddressRepository(ReminderWorker instance,
      ISearchAddressRepository mSearchAddressRepository) {
    instance.mSearchAddressRepository = mSearchAddressRepository;
  }

  public static void injectWorkerService(ReminderWorker instance, WorkerService workerService) {
    // Plain assignment with no check, so the worker's workerService field must not be private, and
    // a null argument is stored as given.
    instance.workerService = workerService;
  }
}
