/*
 * Sets the presenter of a DonationCenterDetailActivity from a provider stored at construction.
 * injectMembers reads the provider on each call and writes the value through the static setter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationCenterDetailActivity_MembersInjector implements MembersInjector<DonationCenterDetailActivity> {
  private final Provider<IDonationCenterDetailPresenter> mPresenterProvider;

  public DonationCenterDetailActivity_MembersInjector(
      Provider<IDonationCenterDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DonationCenterDetailActivity> create(
      Provider<IDonationCenterDetailPresenter> mPresenterProvider) {
    return new DonationCenterDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DonationCenterDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be used on its own to put a presenter into an activity without a provider. The value is
   * stored as given, including null.
   */
  public static void injectMPresenter(DonationCenterDetailActivity instance,
      IDonationCenterDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
