/*
 * Fills a WasteItemActivity's presenter and instruction adapter fields from two Dagger providers.
 * injectMembers asks each provider once per call and passes each value to a static setter that
 * writes it straight into the activity. The static setters also work alone, with a value obtained
 * some other way.
 */
package ca.valvinor.torontowastewizard.presentation.waste;

import ca.valvinor.torontowastewizard.presentation.waste.adapter.InstructionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WasteItemActivity_MembersInjector
    implements MembersInjector<WasteItemActivity> {
  /**
   * Kept for the injector's whole life and asked again on every injectMembers call, so nothing is
   * fetched at construction.
   */
  private final Provider<IWasteItemPresenter> mPresenterProvider;

  private final Provider<InstructionAdapter> mInstructionAdapterProvider;

  public WasteItemActivity_MembersInjector(Provider<IWasteItemPresenter> mPresenterProvider,
      Provider<InstructionAdapter> mInstructionAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstructionAdapterProvider = mInstructionAdapterProvider;
  }

  public static MembersInjector<WasteItemActivity> create(
      Provider<IWasteItemPresenter> mPresenterProvider,
      Provider<InstructionAdapter> mInstructionAdapterProvider) {
    return new WasteItemActivity_MembersInjector(mPresenterProvider, mInstructionAdapterProvider);
  }

  @Override
  public void injectMembers(WasteItemActivity instance) {
    // The presenter is fetched and stored before the adapter provider is asked, so if the adapter
    // provider throws, the activity keeps only the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstructionAdapter(instance, mInstructionAdapterProvider.get());
  }

  public static void injectMPresenter(WasteItemActivity instance,
      IWasteItemPresenter mPresenter) {
    // This is a plain field write, so the activity's field must not be private and must be visible
    // from this package; a null argument is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstructionAdapter(WasteItemActivity instance,
      InstructionAdapter mInstructionAdapter) {
    instance.mInstructionAdapter = mInstructionAdapter;
  }
}
