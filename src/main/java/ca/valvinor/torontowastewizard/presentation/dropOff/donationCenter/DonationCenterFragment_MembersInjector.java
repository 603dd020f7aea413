/*
 * Populates three fields of a DonationCenterFragment: its presenter, a DonationTypeAdapter and a
 * DonationCentrePlacesAdapter. The constructor stores one provider per field. Each injectMembers
 * call reads every provider once and routes the values through the public static setters,
 * presenter first. Providers are read only inside injectMembers, so building the injector creates
 * no instances.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter;

import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationCentrePlacesAdapter;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationCenterFragment_MembersInjector implements MembersInjector<DonationCenterFragment> {
  private final Provider<IDonationCenterPresenter> mPresenterProvider;

  private final Provider<DonationTypeAdapter> mDonationTypeAdapterProvider;

  /**
   * Provider for the field named mDonationCentreAdapter, whose type is
   * DonationCentrePlacesAdapter. Field and setter names follow the target field, not the type.
   */
  private final Provider<DonationCentrePlacesAdapter> mDonationCentreAdapterProvider;

  public DonationCenterFragment_MembersInjector(
      Provider<IDonationCenterPresenter> mPresenterProvider,
      Provider<DonationTypeAdapter> mDonationTypeAdapterProvider,
      Provider<DonationCentrePlacesAdapter> mDonationCentreAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDonationTypeAdapterProvider = mDonationTypeAdapterProvider;
    this.mDonationCentreAdapterProvider = mDonationCentreAdapterProvider;
  }

  public static MembersInjector<DonationCenterFragment> create(
      Provider<IDonationCenterPresenter> mPresenterProvider,
      Provider<DonationTypeAdapter> mDonationTypeAdapterProvider,
      Provider<DonationCentrePlacesAdapter> mDonationCentreAdapterProvider) {
    return new DonationCenterFragment_MembersInjector(mPresenterProvider, mDonationTypeAdapterProvider, mDonationCentreAdapterProvider);
  }

  @Override
  public void injectMembers(DonationCenterFragment instance) {
    // The calls run in order. If a provider's get() throws, the fields set before it keep their
    // new values and the later fields stay unchanged.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDonationTypeAdapter(instance, mDonationTypeAdapterProvider.get());
    injectMDonationCentreAdapter(instance, mDonationCentreAdapterProvider.get());
  }

  public static void injectMPresenter(DonationCenterFragment instance,
      IDonationCenterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDonationTypeAdapter(DonationCenterFragment instance,
      DonationTypeAdapter mDonationTypeAdapter) {
    instance.mDonationTypeAdapter = mDonationTypeAdapter;
  }

  public static void injectMDonationCentreAdapter(DonationCenterFragment instance,
      DonationCentrePlacesAdapter mDonationCentreAdapter) {
    instance.mDonationCentreAdapter = mDonationCentreAdapter;
  }
}
