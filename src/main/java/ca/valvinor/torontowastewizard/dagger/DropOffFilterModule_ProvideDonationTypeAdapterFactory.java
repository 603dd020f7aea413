/*
 * Wraps DropOffFilterModule as a Factory for DonationTypeAdapter: get() and the static proxy both
 * call provideDonationTypeAdapter and reject a null result with a NullPointerException that
 * carries the message shown. The factory keeps no instance, so each get() builds a new adapter
 * through the module.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DonationTypeAdapter of DropOffFilterModule.provideDonationTypeAdapter; the module method takes no inputs.
 */
public final class DropOffFilterModule_ProvideDonationTypeAdapterFactory implements Factory<DonationTypeAdapter> {
  private final DropOffFilterModule module;

  public DropOffFilterModule_ProvideDonationTypeAdapterFactory(DropOffFilterModule module) {
    this.module = module;
  }

  @Override
  public DonationTypeAdapter get() {
    return Preconditions.checkNotNull(module.provideDonationTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffFilterModule_ProvideDonationTypeAdapterFactory create(DropOffFilterModule module) {
    return new DropOffFilterModule_ProvideDonationTypeAdapterFactory(module);
  }

  /**
   * Proxies {@link DropOffFilterModule#provideDonationTypeAdapter}.
   */
  public static DonationTypeAdapter proxyProvideDonationTypeAdapter(DropOffFilterModule instance) {
    // For callers that already hold a module instance and need no Factory object.
    return Preconditions.checkNotNull(instance.provideDonationTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
