/*
 * Fills a ContactActivity's presenter and adapter fields from two Dagger Providers. injectMembers
 * calls each provider's get() once and writes the results straight into the activity's fields, so
 * those fields cannot be private in the activity. The static inject methods set one field from an
 * instance the caller supplies, with no null check.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {

  public ContactActivity_MembersInjector(Provider<IContactPresenter> mPresenterProvider,
      Provider<ContactAdapter> mContactAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mContactAdapterProvider = mContactAdapterProvider;
  }

  private final Provider<IContactPresenter> mPresenterProvider;

  private final Provider<ContactAdapter> mContactAdapterProvider;

  public static MembersInjector<ContactActivity> create(
      Provider<IContactPresenter> mPresenterProvider,
      Provider<ContactAdapter> mContactAdapterProvider) {
    return new ContactActivity_MembersInjector(mPresenterProvider, mContactAdapterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // The presenter is set first, so an exception from its provider leaves the adapter field
    // unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMContactAdapter(instance, mContactAdapterProvider.get());
  }

  public static void injectMPresenter(ContactActivity instance, IContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMContactAdapter(ContactActivity instance,
      ContactAdapter mContactAdapter) {
    instance.mContactAdapter = mContactAdapter;
  }
}
