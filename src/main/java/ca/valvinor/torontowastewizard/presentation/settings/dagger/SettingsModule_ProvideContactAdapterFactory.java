/*
 * Wraps the module's contact-adapter method in a Dagger Factory so a ContactAdapter can be
 * requested on demand. Both the instance get() and the static proxy call provideContactAdapter on
 * a module and turn a null result into an exception.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger;

import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideContactAdapterFactory  implements Factory<ContactAdapter> {
  /**
   * The module whose provideContactAdapter is called on every get(); nothing is cached here, so
   * each request reaches the module again.
   */
  private final SettingsModule module;

  public SettingsModule_ProvideContactAdapterFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public ContactAdapter get() {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers never receive a null adapter.
    return Preconditions.checkNotNull(
            module.provideContactAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideContactAdapterFactory create(SettingsModule module) {
    return new SettingsModule_ProvideContactAdapterFactory(module);
  }

  /** Proxies {@link SettingsModule#provideContactAdapter()}. */
  public static ContactAdapter proxyProvideContactAdapter(SettingsModule instance) {
    return Preconditions.checkNotNull(
            instance.provideContactAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
