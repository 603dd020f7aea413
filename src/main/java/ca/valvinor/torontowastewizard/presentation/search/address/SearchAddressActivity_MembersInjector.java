/*
 * Fills the presenter and adapter fields of a SearchAddressActivity from two Dagger Providers.
 * injectMembers pulls one instance from each provider, presenter first and then adapter, and
 * assigns each one straight to the activity's field. Because the fields are written directly from
 * this class, they cannot be private in the activity. The static inject methods let a caller set
 * either field with an instance it already holds.
 */
package ca.valvinor.torontowastewizard.presentation.search.address;

import ca.valvinor.torontowastewizard.presentation.search.adapter.SearchAddressAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAddressActivity_MembersInjector implements MembersInjector<SearchAddressActivity> {
  private final Provider<ISearchAddressPresenter> mPresenterProvider;

  public SearchAddressActivity_MembersInjector(
      Provider<ISearchAddressPresenter> mPresenterProvider,
      Provider<SearchAddressAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  private final Provider<SearchAddressAdapter> mAdapterProvider;

  public static MembersInjector<SearchAddressActivity> create(
      Provider<ISearchAddressPresenter> mPresenterProvider,
      Provider<SearchAddressAdapter> mAdapterProvider) {
    return new SearchAddressActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchAddressActivity instance) {
    // The presenter is resolved and assigned before the adapter, so if the presenter provider
    // throws, the adapter field is left unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(SearchAddressActivity instance,
      ISearchAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(SearchAddressActivity instance, SearchAddressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
