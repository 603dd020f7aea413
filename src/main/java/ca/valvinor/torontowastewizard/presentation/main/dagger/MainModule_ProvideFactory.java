/*
 * Produces the main screen presenter for injection by passing the notifications repository,
 * obtained from its provider on each get(), to the module's provide method. The static
 * proxyProvide skips the provider for callers that already hold a repository. Both routes throw
 * NullPointerException with a fixed message if the module returns null, so IMainPresenter values
 * from here are never null.
 */
package ca.valvinor.torontowastewizard.presentation.main.dagger;

import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository;
import ca.valvinor.torontowastewizard.presentation.main.IMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFactory implements Factory<IMainPresenter> {
  private final MainModule module;
  /**
   * The presenter's only dependency; read lazily inside get() rather than at construction.
   */
  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  public MainModule_ProvideFactory(
      MainModule module,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {
    this.module = module;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public IMainPresenter get() {
    // The provider is consulted first, then the module; a failure in either propagates to the
    // caller unchanged.
    return Preconditions.checkNotNull(
        module.provide(notificationsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideFactory create(
      MainModule module, Provider<INotificationsRepository> notificationsRepositoryProvider) {
    return new MainModule_ProvideFactory(module, notificationsRepositoryProvider);
  }

  /** Proxies {@link MainModule#provide(INotificationsRepository)}. */
  public static IMainPresenter proxyProvide(
      MainModule instance, INotificationsRepository notificationsRepository) {
    return Preconditions.checkNotNull(
        instance.provide(notificationsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
