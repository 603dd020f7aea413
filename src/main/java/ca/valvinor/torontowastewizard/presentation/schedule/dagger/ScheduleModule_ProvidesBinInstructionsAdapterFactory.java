/*
 * Supplies a BinInstructionsAdapter by calling ScheduleModule.providesBinInstructionsAdapter
 * whenever get runs; the factory takes no other dependencies and keeps no instance between calls.
 * Both get and the static proxy turn a null from the module into a NullPointerException. So when
 * BinInstructionsFragment_MembersInjector is fed from this factory, it receives no null adapter.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter.BinInstructionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvidesBinInstructionsAdapterFactory implements Factory<BinInstructionsAdapter> {
  private final ScheduleModule module;

  public ScheduleModule_ProvidesBinInstructionsAdapterFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public BinInstructionsAdapter get() {
    return Preconditions.checkNotNull(module.providesBinInstructionsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvidesBinInstructionsAdapterFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvidesBinInstructionsAdapterFactory(module);
  }

  public static BinInstructionsAdapter proxyProvidesBinInstructionsAdapter(ScheduleModule instance) {
    return Preconditions.checkNotNull(instance.providesBinInstructionsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
