/*
 * Exposes the module's settings-adapter method as a Factory for SettingsAdapter, with a static
 * proxy for callers that already hold a module. Both paths call provideSettingsAdapter and throw
 * instead of returning null.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger;

import ca.valvinor.torontowastewizard.presentation.settings.SettingsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideSettingsAdapterFactory implements Factory<SettingsAdapter> {
  /**
   * Each get() invokes provideSettingsAdapter on this module again; no instance is kept between
   * calls.
   */
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsAdapterFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsAdapter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
            module.provideSettingsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideSettingsAdapterFactory create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsAdapterFactory(module);
  }

  /** Proxies {@link SettingsModule#provideSettingsAdapter()}. */
  public static SettingsAdapter proxyProvideSettingsAdapter(SettingsModule instance) {
    return Preconditions.checkNotNull(
            instance.provideSettingsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
