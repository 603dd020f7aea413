/*
 * Supplies an InstructionAdapter on each get call by asking the held WasteModule's
 * provideInstructionAdapter method, and refuses a null result.
 */
package ca.valvinor.torontowastewizard.presentation.waste.dagger;

import ca.valvinor.torontowastewizard.presentation.waste.adapter.InstructionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WasteModule_ProvideInstructionAdapterFactory implements Factory<InstructionAdapter> {
  private final WasteModule module;

  public WasteModule_ProvideInstructionAdapterFactory(WasteModule module) {
    this.module = module;
  }

  @Override
  public InstructionAdapter get() {
    return proxyProvideInstructionAdapter(module);
  }

  public static WasteModule_ProvideInstructionAdapterFactory create(WasteModule module) {
    return new WasteModule_ProvideInstructionAdapterFactory(module);
  }

  public static InstructionAdapter proxyProvideInstructionAdapter(WasteModule instance) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so get never hands back null.
    return Preconditions.checkNotNull(instance.provideInstructionAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
