/*
 * Sets PrivacyActivity's presenter field from a provider. injectMembers asks the provider for an
 * IPrivacyPresenter and writes it through the static injectMPresenter, which can also be called
 * directly with a presenter in hand.
 */
package ca.valvinor.torontowastewizard.presentation.settings.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<IPrivacyPresenter> mPresenterProvider;

  public PrivacyActivity_MembersInjector(Provider<IPrivacyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<IPrivacyPresenter> mPresenterProvider) {
    return new PrivacyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrivacyActivity instance, IPrivacyPresenter mPresenter) {
    // A plain field write with no null check, so whatever value is passed, null included, is
    // stored as is.
    instance.mPresenter = mPresenter;
  }
}
