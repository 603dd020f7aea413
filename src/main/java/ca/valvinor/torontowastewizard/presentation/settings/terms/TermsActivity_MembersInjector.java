/*
 * Fills TermsActivity's presenter field. injectMembers obtains an ITermsPresenter from the
 * provider and assigns it via the static injectMPresenter, which also accepts a presenter supplied
 * directly.
 */
package ca.valvinor.torontowastewizard.presentation.settings.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<ITermsPresenter> mPresenterProvider;

  public TermsActivity_MembersInjector(Provider<ITermsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<ITermsPresenter> mPresenterProvider) {
    return new TermsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    // The provider is queried on every injectMembers call, so re-injecting an activity overwrites
    // its presenter with whatever the provider returns at that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TermsActivity instance, ITermsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
