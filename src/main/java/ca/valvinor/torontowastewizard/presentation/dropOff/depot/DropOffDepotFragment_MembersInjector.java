/*
 * Fills a DropOffDepotFragment's presenter and adapter fields under Dagger's MembersInjector
 * contract. Both providers are fixed at construction. Each injectMembers call asks both providers
 * for a value and writes the values through the static setters, presenter first, then adapter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.adapter.DropOffDepotAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sits in the fragment's package so it can assign fields that are not private.
 */
public final class DropOffDepotFragment_MembersInjector implements MembersInjector<DropOffDepotFragment> {
  private final Provider<IDropOffDepotPresenter> mPresenterProvider;

  private final Provider<DropOffDepotAdapter> mAdapterProvider;

  public DropOffDepotFragment_MembersInjector(Provider<IDropOffDepotPresenter> mPresenterProvider,
      Provider<DropOffDepotAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DropOffDepotFragment> create(
      Provider<IDropOffDepotPresenter> mPresenterProvider,
      Provider<DropOffDepotAdapter> mAdapterProvider) {
    return new DropOffDepotFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DropOffDepotFragment instance) {
    // A provider is read again on every injection, so whether the fragment gets a shared instance
    // or a new one depends on that provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(DropOffDepotFragment instance,
      IDropOffDepotPresenter mPresenter) {
    // A null instance throws NullPointerException on this write, and the value is stored without a
    // null check.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(DropOffDepotFragment instance, DropOffDepotAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
