/*
 * Wraps StartModule's splash-presenter method as a Factory. get() takes a VersionRepository from
 * its provider, passes it to provideSplashPresenter and rejects a null presenter. The static proxy
 * performs the same call with a repository the caller supplies.
 */
package ca.valvinor.torontowastewizard.presentation.start.dagger;

import ca.valvinor.torontowastewizard.data.repository.VersionRepository;
import ca.valvinor.torontowastewizard.presentation.start.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final StartModule module;

  /**
   * Queried on each get(), so every requested presenter is built with the repository the provider
   * yields at that moment.
   */
  private final Provider<VersionRepository> versionRepositoryProvider;

  public StartModule_ProvideSplashPresenterFactory(
      StartModule module,
      Provider<VersionRepository> versionRepositoryProvider) {
    this.module = module;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // The repository lookup runs before the module call; a null SplashPresenter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideSplashPresenter(versionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StartModule_ProvideSplashPresenterFactory create(
      StartModule module,
      Provider<VersionRepository> versionRepositoryProvider) {
    return new StartModule_ProvideSplashPresenterFactory(module, versionRepositoryProvider);
  }

  /** Proxies {@link StartModule#provideSplashPresenter(VersionRepository)}. */
  public static SplashPresenter proxyProvideSplashPresenter(StartModule instance,
      VersionRepository versionRepository) {
    return Preconditions.checkNotNull(
            instance.provideSplashPresenter(versionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
