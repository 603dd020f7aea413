/*
 * Builds the home presenter on demand for dependency injection: get() asks each of three
 * repository providers for a value and passes them, in waste, schedule, notifications order, to
 * the module's provideHomePresenter. The static proxy makes the same module call when the caller
 * already holds the three repositories. Both paths throw NullPointerException with a fixed message
 * if the module returns null, so consumers always receive a non-null presenter.
 */
package ca.valvinor.torontowastewizard.presentation.home.dagger;

import ca.valvinor.torontowastewizard.data.repository.WasteRepository;
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository;
import ca.valvinor.torontowastewizard.presentation.home.IHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<IHomePresenter>{
  /**
   * Module instance whose provideHomePresenter does the actual construction; held for the
   * factory's lifetime.
   */
  private final HomeModule module;

  private final Provider<WasteRepository> wasteRepositoryProvider;

  private final Provider<ICollectionScheduleRepository> scheduleRepositoryProvider;

  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is resolved until get() runs.
   */
  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<WasteRepository> wasteRepositoryProvider,
      Provider<ICollectionScheduleRepository> scheduleRepositoryProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {
    this.module = module;
    this.wasteRepositoryProvider = wasteRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public IHomePresenter get() {  
    // Providers are queried on every call, so whether presenters share repository instances
    // depends on how those providers scope them, not on this factory.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(wasteRepositoryProvider.get(), scheduleRepositoryProvider.get(), notificationsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; nothing is resolved here.
   */
  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      Provider<WasteRepository> wasteRepositoryProvider,
      Provider<ICollectionScheduleRepository> scheduleRepositoryProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {    
    return new HomeModule_ProvideHomePresenterFactory(module, wasteRepositoryProvider, scheduleRepositoryProvider, notificationsRepositoryProvider);
  }

  /**
   * Proxies {@link HomeModule#provideHomePresenter(WasteRepository, ICollectionScheduleRepository, INotificationsRepository)}.
   */
  public static IHomePresenter proxyProvideHomePresenter(HomeModule instance,
      WasteRepository wasteRepository, ICollectionScheduleRepository scheduleRepository,
      INotificationsRepository notificationsRepository) {
    // Bypasses providers entirely because the caller supplies ready repositories; the null check
    // still applies.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(wasteRepository, scheduleRepository, notificationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
