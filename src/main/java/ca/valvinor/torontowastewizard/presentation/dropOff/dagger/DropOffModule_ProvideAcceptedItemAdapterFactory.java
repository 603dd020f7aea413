/*
 * Hands out AcceptedItemAdapter instances through the Dagger Factory interface by delegating to
 * DropOffModule.provideAcceptedItemAdapter, and fails with a NullPointerException if that method
 * returns null.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropOffModule_ProvideAcceptedItemAdapterFactory implements Factory<AcceptedItemAdapter> {
  /**
   * Supplies the adapter on each request and is fixed at construction.
   */
  private final DropOffModule module;

  public DropOffModule_ProvideAcceptedItemAdapterFactory(DropOffModule module) {
    this.module = module;
  }

  @Override
  public AcceptedItemAdapter get() {
    // No result is cached here, so repeated get calls go back to the module each time.
    return Preconditions.checkNotNull(
        module.provideAcceptedItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideAcceptedItemAdapterFactory create(DropOffModule module) {
    return new DropOffModule_ProvideAcceptedItemAdapterFactory(module);
  }

  /**
   * Calls the module method directly, with no factory instance, and applies the same non-null
   * rule.
   */
  public static AcceptedItemAdapter proxyProvideAcceptedItemAdapter(DropOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAcceptedItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
