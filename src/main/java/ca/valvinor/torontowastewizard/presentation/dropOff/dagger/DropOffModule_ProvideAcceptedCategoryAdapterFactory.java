/*
 * Supplies an AcceptedCategoryAdapter to the Dagger graph by calling
 * DropOffModule.provideAcceptedCategoryAdapter and turning a null result into a
 * NullPointerException that carries the message below.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.AcceptedCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropOffModule_ProvideAcceptedCategoryAdapterFactory implements Factory<AcceptedCategoryAdapter> {
  /**
   * The module that builds the adapter; it is held for the factory's whole life and read on every
   * get call.
   */
  private final DropOffModule module;

  public DropOffModule_ProvideAcceptedCategoryAdapterFactory(DropOffModule module) {
    this.module = module;
  }

  @Override
  public AcceptedCategoryAdapter get() {
    // The module is called again on every get, and this factory keeps no instance between calls.
    return Preconditions.checkNotNull(
        module.provideAcceptedCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideAcceptedCategoryAdapterFactory create(DropOffModule module) {
    return new DropOffModule_ProvideAcceptedCategoryAdapterFactory(module);
  }

  /**
   * Static route for callers that already hold the module; it skips the factory object but keeps
   * the same null check.
   */
  public static AcceptedCategoryAdapter proxyProvideAcceptedCategoryAdapter(DropOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAcceptedCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
