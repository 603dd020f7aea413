/*
 * Supplies DropOffDepotAdapter objects by forwarding each request to
 * DropOffModule.provideDropOffDepotAdapter and throwing a NullPointerException when the module
 * returns null.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.adapter.DropOffDepotAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropOffModule_ProvideDropOffDepotAdapterFactory implements Factory<DropOffDepotAdapter> {
  /**
   * The adapter source for every get call, fixed once at construction.
   */
  private final DropOffModule module;

  public DropOffModule_ProvideDropOffDepotAdapterFactory(DropOffModule module) {
    this.module = module;
  }

  @Override
  public DropOffDepotAdapter get() {
    // Holds no cached adapter, so the module runs again on each get.
    return Preconditions.checkNotNull(
        module.provideDropOffDepotAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDropOffDepotAdapterFactory create(DropOffModule module) {
    return new DropOffModule_ProvideDropOffDepotAdapterFactory(module);
  }

  /**
   * Static form of get that takes the module as an argument and checks for null the same way.
   */
  public static DropOffDepotAdapter proxyProvideDropOffDepotAdapter(DropOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDropOffDepotAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
