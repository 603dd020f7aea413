/*
 * Provides a DonationCentrePlacesAdapter to the Dagger graph by delegating to
 * DropOffModule.provideDonationCentreListAdapter. A null return from the module becomes a
 * NullPointerException with the message below.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationCentrePlacesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropOffModule_ProvideDonationCentreListAdapterFactory
    implements Factory<DonationCentrePlacesAdapter> {
  /**
   * The module that builds the adapter; it is set once in the constructor and used by every get
   * call.
   */
  private final DropOffModule module;

  public DropOffModule_ProvideDonationCentreListAdapterFactory(DropOffModule module) {
    this.module = module;
  }

  @Override
  public DonationCentrePlacesAdapter get() {
    // The module is asked afresh on every get, and this factory stores nothing between calls.
    return Preconditions.checkNotNull(
        module.provideDonationCentreListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDonationCentreListAdapterFactory create(DropOffModule module) {
    return new DropOffModule_ProvideDonationCentreListAdapterFactory(module);
  }

  /**
   * Static shortcut that calls the module directly, without a factory, under the same non-null
   * rule.
   */
  public static DonationCentrePlacesAdapter proxyProvideDonationCentreListAdapter(
      DropOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDonationCentreListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
