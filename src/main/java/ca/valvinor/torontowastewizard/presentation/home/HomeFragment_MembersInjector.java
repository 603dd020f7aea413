/*
 * Fills a HomeFragment's presenter and popular-waste-item adapter fields under Dagger's
 * MembersInjector contract, using two providers held from construction. Each injectMembers call
 * asks both providers for a value and assigns the values through the static setters, presenter
 * before adapter.
 */
package ca.valvinor.torontowastewizard.presentation.home;

import ca.valvinor.torontowastewizard.presentation.home.adapter.PopularWasteItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IHomePresenter> mPresenterProvider;

  private final Provider<PopularWasteItemAdapter> mPopularWasteItemAdapterProvider;

  public HomeFragment_MembersInjector(Provider<IHomePresenter> mPresenterProvider,
      Provider<PopularWasteItemAdapter> mPopularWasteItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPopularWasteItemAdapterProvider = mPopularWasteItemAdapterProvider;
  }

  /**
   * Static factory equal to the constructor, typed as MembersInjector so callers depend only on
   * the interface.
   */
  public static MembersInjector<HomeFragment> create(Provider<IHomePresenter> mPresenterProvider,
      Provider<PopularWasteItemAdapter> mPopularWasteItemAdapterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mPopularWasteItemAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    // Injecting the same fragment twice calls each provider again and overwrites the earlier
    // values.
    injectMPopularWasteItemAdapter(instance, mPopularWasteItemAdapterProvider.get());
  }

  public static void injectMPresenter(HomeFragment instance, IHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPopularWasteItemAdapter(HomeFragment instance,
      PopularWasteItemAdapter mPopularWasteItemAdapter) {
    instance.mPopularWasteItemAdapter = mPopularWasteItemAdapter;
  }
}
