/*
 * Injects a DonationTypeAdapter into a DropOffFilterDepotFragment. The adapter type comes from the
 * donation-centre adapter package. injectMembers reads the provider once per call and assigns the
 * result through the static setter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter;

import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropOffFilterDepotFragment_MembersInjector implements MembersInjector<DropOffFilterDepotFragment> {
  private final Provider<DonationTypeAdapter> mDonationTypeAdapterProvider;

  public DropOffFilterDepotFragment_MembersInjector(
      Provider<DonationTypeAdapter> mDonationTypeAdapterProvider) {
    this.mDonationTypeAdapterProvider = mDonationTypeAdapterProvider;
  }

  public static MembersInjector<DropOffFilterDepotFragment> create(
      Provider<DonationTypeAdapter> mDonationTypeAdapterProvider) {
    return new DropOffFilterDepotFragment_MembersInjector(mDonationTypeAdapterProvider);
  }

  @Override
  public void injectMembers(DropOffFilterDepotFragment instance) {
    injectMDonationTypeAdapter(instance, mDonationTypeAdapterProvider.get());
  }

  /**
   * Public and static, so the field can be set from an existing adapter without a provider. The
   * fragment field must not be private for this write to compile.
   */
  public static void injectMDonationTypeAdapter(DropOffFilterDepotFragment instance,
      DonationTypeAdapter mDonationTypeAdapter) {
    instance.mDonationTypeAdapter = mDonationTypeAdapter;
  }
}
