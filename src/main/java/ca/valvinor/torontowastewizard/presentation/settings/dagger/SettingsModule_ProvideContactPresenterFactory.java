/*
 * Turns the module's contact-presenter method into a Factory for IContactPresenter. On each get()
 * it pulls a SettingsRepository from its provider, hands it to provideContactPresenter and rejects
 * a null presenter. The static proxy makes the same call with a repository the caller already
 * holds, bypassing the provider.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger;

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;
import ca.valvinor.torontowastewizard.presentation.settings.contact.IContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideContactPresenterFactory implements Factory<IContactPresenter> {
  private final SettingsModule module;

  /**
   * Held as a Provider rather than a repository, so the lookup happens inside get() on each
   * request instead of once when this factory is constructed.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvideContactPresenterFactory(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IContactPresenter get() {
    // The repository is obtained first and then passed to the module; a null presenter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideContactPresenter(settingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideContactPresenterFactory create(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvideContactPresenterFactory(module, settingsRepositoryProvider);
  }

  /** Proxies {@link SettingsModule#provideContactPresenter(SettingsRepository)}. */
  public static IContactPresenter proxyProvideContactPresenter(
          SettingsModule instance,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNull(
            instance.provideContactPresenter(settingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
