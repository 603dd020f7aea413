/*
 * Supplies an OperationHourAdapter to the Dagger graph by calling
 * DropOffModule.provideOperationHourAdapter and throwing a NullPointerException if the module
 * returns null.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.OperationHourAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropOffModule_ProvideOperationHourAdapterFactory
    implements Factory<OperationHourAdapter> {
  /**
   * The module that builds the adapter; it is assigned once and reused by every get call.
   */
  private final DropOffModule module;

  public DropOffModule_ProvideOperationHourAdapterFactory(DropOffModule module) {
    this.module = module;
  }

  @Override
  public OperationHourAdapter get() {
    // The module is invoked on each get, and no adapter is held between calls.
    return Preconditions.checkNotNull(
        module.provideOperationHourAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideOperationHourAdapterFactory create(DropOffModule module) {
    return new DropOffModule_ProvideOperationHourAdapterFactory(module);
  }

  /**
   * Static entry for callers that already hold the module; it calls the same provider method and
   * enforces the same non-null rule.
   */
  public static OperationHourAdapter proxyProvideOperationHourAdapter(DropOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOperationHourAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
