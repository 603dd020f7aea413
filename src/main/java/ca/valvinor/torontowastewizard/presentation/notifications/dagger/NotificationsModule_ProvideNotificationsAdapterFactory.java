/*
 * Supplies the notifications list adapter by calling the module's no-argument
 * provideNotificationsAdapter. get() and the static proxy both do this and throw
 * NullPointerException with a fixed message on a null result; the factory keeps no state besides
 * the module.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.dagger;

import ca.valvinor.torontowastewizard.presentation.notifications.adapter.NotificationsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideNotificationsAdapterFactory
    implements Factory<NotificationsAdapter> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideNotificationsAdapterFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationsAdapter get() {
    // Called anew on every get(), so whether each injection gets a new or shared adapter is
    // decided inside the module.
    return Preconditions.checkNotNull(
        module.provideNotificationsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationsModule_ProvideNotificationsAdapterFactory create(NotificationsModule module) {
    return new NotificationsModule_ProvideNotificationsAdapterFactory(module);
  }

  /** Proxies {@link NotificationsModule#provideNotificationsAdapter()}. */
  public static NotificationsAdapter proxyProvideNotificationsAdapter(
      NotificationsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
