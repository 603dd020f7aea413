/*
 * Adapts the module's privacy-presenter method to Dagger's Factory interface. get() fetches a
 * SettingsRepository from the injected provider, passes it to providePrivacyPresenter and refuses
 * a null result. The static proxy skips the provider, takes the repository directly and applies
 * the same null check.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger;

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;
import ca.valvinor.torontowastewizard.presentation.settings.privacy.IPrivacyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidePrivacyPresenterFactory implements Factory<IPrivacyPresenter> {
  private final SettingsModule module;

  /**
   * Stored as a Provider, not a repository, so a repository is asked for each time get() runs
   * rather than once at construction.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvidePrivacyPresenterFactory(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IPrivacyPresenter get() {
    // The provider is queried before the module call; any null returned by the module is turned
    // into a NullPointerException with this message, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
            module.providePrivacyPresenter(settingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidePrivacyPresenterFactory create(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvidePrivacyPresenterFactory(module, settingsRepositoryProvider);
  }

  /** Proxies {@link SettingsModule#providePrivacyPresenter(SettingsRepository)}. */
  public static IPrivacyPresenter proxyProvidePrivacyPresenter(
          SettingsModule instance,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNull(
            instance.providePrivacyPresenter(settingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
