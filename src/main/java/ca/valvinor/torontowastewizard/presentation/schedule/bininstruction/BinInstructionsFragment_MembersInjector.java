/*
 * Fills a BinInstructionsFragment's instructionsAdapter and binPresenter fields from two Dagger
 * providers. injectMembers asks for the adapter first and then the presenter, and writes each one
 * through a static inject method. Those static methods also accept ready-made values, so the
 * fields can be set without providers. No null check happens on this path.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction;

import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter.BinInstructionsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BinInstructionsFragment_MembersInjector implements MembersInjector<BinInstructionsFragment> {
  private final Provider<BinInstructionsAdapter> instructionsAdapterProvider;

  private final Provider<IBinInstructionsPresenter> binPresenterProvider;

  public BinInstructionsFragment_MembersInjector(
      Provider<BinInstructionsAdapter> instructionsAdapterProvider,
      Provider<IBinInstructionsPresenter> binPresenterProvider) {
    this.instructionsAdapterProvider = instructionsAdapterProvider;
    this.binPresenterProvider = binPresenterProvider;
  }

  public static MembersInjector<BinInstructionsFragment> create(
      Provider<BinInstructionsAdapter> instructionsAdapterProvider,
      Provider<IBinInstructionsPresenter> binPresenterProvider) {
    return new BinInstructionsFragment_MembersInjector(
        instructionsAdapterProvider, binPresenterProvider);
  }

  @Override
  public void injectMembers(BinInstructionsFragment instance) {
    injectInstructionsAdapter(instance, instructionsAdapterProvider.get());
    injectBinPresenter(instance, binPresenterProvider.get());
  }

  public static void injectInstructionsAdapter(BinInstructionsFragment instance,
      BinInstructionsAdapter instructionsAdapter) {
    // Plain field assignment, so instructionsAdapter and binPresenter cannot be private in
    // BinInstructionsFragment. Each injectMembers call overwrites them with whatever the providers
    // return at that moment.
    instance.instructionsAdapter = instructionsAdapter;
  }

  public static void injectBinPresenter(BinInstructionsFragment instance,
      IBinInstructionsPresenter binPresenter) {
    instance.binPresenter = binPresenter;
  }
}
