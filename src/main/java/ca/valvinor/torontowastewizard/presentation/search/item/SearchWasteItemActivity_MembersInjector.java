/*
 * Fills the presenter and adapter fields of a SearchWasteItemActivity from two Dagger Providers.
 * injectMembers resolves each provider once per call and writes the results straight into the
 * activity's fields, so those fields cannot be private in the activity. The static inject methods
 * let a caller set either field with an instance it already has, with no null check on the value
 * assigned.
 */
package ca.valvinor.torontowastewizard.presentation.search.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchWasteItemActivity_MembersInjector
    implements MembersInjector<SearchWasteItemActivity> {

  public SearchWasteItemActivity_MembersInjector(
      Provider<ISearchWasteItemPresenter> mPresenterProvider,
      Provider<SearchWasteItemAdapter> mSearchWasteItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSearchWasteItemAdapterProvider = mSearchWasteItemAdapterProvider;
  }

  private final Provider<ISearchWasteItemPresenter> mPresenterProvider;

  private final Provider<SearchWasteItemAdapter> mSearchWasteItemAdapterProvider;

  public static MembersInjector<SearchWasteItemActivity> create(
      Provider<ISearchWasteItemPresenter> mPresenterProvider,
      Provider<SearchWasteItemAdapter> mSearchWasteItemAdapterProvider) {
    return new SearchWasteItemActivity_MembersInjector(
        mPresenterProvider, mSearchWasteItemAdapterProvider);
  }

  @Override
  public void injectMembers(SearchWasteItemActivity instance) {
    // The presenter is resolved and assigned before the adapter, so a failure in the presenter
    // provider leaves the adapter field untouched.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSearchWasteItemAdapter(instance, mSearchWasteItemAdapterProvider.get());
  }

  public static void injectMPresenter(
      SearchWasteItemActivity instance, ISearchWasteItemPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSearchWasteItemAdapter(
      SearchWasteItemActivity instance, SearchWasteItemAdapter mSearchWasteItemAdapter) {
    instance.mSearchWasteItemAdapter = mSearchWasteItemAdapter;
  }
}
