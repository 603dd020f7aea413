/*
 * Creates the notifications presenter for injection: get() asks the repository provider for an
 * INotificationsRepository and passes it to the module's provideNotificationsPresenter, while the
 * static proxy accepts a repository directly. Either path throws NullPointerException with a fixed
 * message if the module returns null. The factory keeps only the module and the provider, so one
 * instance can be built once and asked for presenters repeatedly.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.dagger;

import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository;
import ca.valvinor.torontowastewizard.presentation.notifications.INotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationsPresenterFactory implements Factory<INotificationsPresenter>{
  private final NotificationsModule module;

  /**
   * Repository source, resolved lazily on each get() call rather than when the factory is built.
   */
  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  public NotificationsModule_ProvideNotificationsPresenterFactory(
      NotificationsModule module,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {
    this.module = module;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public INotificationsPresenter get() {  
    // The repository lookup happens before the module call; if the provider throws, the module is
    // never invoked.
    return Preconditions.checkNotNull(
        module.provideNotificationsPresenter(notificationsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; lets wiring code build the factory without resolving
   * anything.
   */
  public static NotificationsModule_ProvideNotificationsPresenterFactory create(
      NotificationsModule module,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {    
    return new NotificationsModule_ProvideNotificationsPresenterFactory(module, notificationsRepositoryProvider);
  }

  /**
   * Proxies {@link NotificationsModule#provideNotificationsPresenter(INotificationsRepository)}.
   */
  public static INotificationsPresenter proxyProvideNotificationsPresenter(
      NotificationsModule instance, INotificationsRepository notificationsRepository) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsPresenter(notificationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
