/*
 * Builds ITermsPresenter instances by delegating to the module's provideTermsPresenter. get()
 * draws a SettingsRepository from its provider and feeds it in, while the static proxy accepts a
 * repository the caller already has. Both paths throw rather than return null.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger;

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;
import ca.valvinor.torontowastewizard.presentation.settings.terms.ITermsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideTermsPresenterFactory implements Factory<ITermsPresenter> {
  private final SettingsModule module;

  /**
   * A Provider rather than a repository instance, so the repository is requested at get() time
   * instead of when this factory is constructed.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvideTermsPresenterFactory(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ITermsPresenter get() {
    // Repository lookup happens first, then the module call; a null ITermsPresenter is turned into
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideTermsPresenter(settingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideTermsPresenterFactory create(
      SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvideTermsPresenterFactory(module, settingsRepositoryProvider);
  }

  /** Proxies {@link SettingsModule#provideTermsPresenter(SettingsRepository)}. */
  public static ITermsPresenter proxyProvideTermsPresenter(
          SettingsModule instance,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNull(
            instance.provideTermsPresenter(settingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
