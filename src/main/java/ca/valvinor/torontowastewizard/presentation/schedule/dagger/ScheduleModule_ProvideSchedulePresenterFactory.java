/*
 * Builds an ISchedulePresenter from four dependencies: a search address repository, a reminder
 * repository, an Android Context and a collection schedule repository, each held as a Provider.
 * Every get call resolves all four providers in that order and hands them to
 * ScheduleModule.provideSchedulePresenter, so any work those providers do happens each time a
 * presenter is requested. The static proxy method accepts resolved values directly for callers
 * that already hold them, with the same non-null rule on the result.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;
import ca.valvinor.torontowastewizard.presentation.schedule.ISchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePresenterFactory implements Factory<ISchedulePresenter> {
  private final ScheduleModule module;

  private final Provider<ISearchAddressRepository> searchAddressRepositoryProvider;

  private final Provider<IReminderRepository> reminderRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ICollectionScheduleRepository> scheduleRepositoryProvider;

  /**
   * The four providers all have distinct types, so getting their order wrong against create or the
   * module method fails to compile rather than silently swapping dependencies.
   */
  public ScheduleModule_ProvideSchedulePresenterFactory(ScheduleModule module,
      Provider<ISearchAddressRepository> searchAddressRepositoryProvider,
      Provider<IReminderRepository> reminderRepositoryProvider, Provider<Context> contextProvider,
      Provider<ICollectionScheduleRepository> scheduleRepositoryProvider) {
    this.module = module;
    this.searchAddressRepositoryProvider = searchAddressRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public ISchedulePresenter get() {
    // The Context is resolved alongside the repositories on each call, so the presenter receives
    // whatever Context the component binds at that moment, not one fixed inside this factory.
    return Preconditions.checkNotNull(module.provideSchedulePresenter(searchAddressRepositoryProvider.get(), reminderRepositoryProvider.get(), contextProvider.get(), scheduleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvideSchedulePresenterFactory create(ScheduleModule module,
      Provider<ISearchAddressRepository> searchAddressRepositoryProvider,
      Provider<IReminderRepository> reminderRepositoryProvider, Provider<Context> contextProvider,
      Provider<ICollectionScheduleRepository> scheduleRepositoryProvider) {
    return new ScheduleModule_ProvideSchedulePresenterFactory(module, searchAddressRepositoryProvider, reminderRepositoryProvider, contextProvider, scheduleRepositoryProvider);
  }

  public static ISchedulePresenter proxyProvideSchedulePresenter(ScheduleModule instance,
      ISearchAddressRepository searchAddressRepository, IReminderRepository reminderRepository,
      Context context, ICollectionScheduleRepository scheduleRepository) {
    return Preconditions.checkNotNull(instance.provideSchedulePresenter(searchAddressRepository, reminderRepository, context, scheduleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
