/*
 * Hands out a ScheduleAdapter by delegating to ScheduleModule.provideScheduleAdapter on each get
 * call, with no caching of its own. The module reference is fixed at construction. Both get and
 * the static proxy stop a null adapter with a NullPointerException instead of returning it.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import ca.valvinor.torontowastewizard.presentation.schedule.adapter.ScheduleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvideScheduleAdapterFactory implements Factory<ScheduleAdapter> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideScheduleAdapterFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public ScheduleAdapter get() {
    return Preconditions.checkNotNull(module.provideScheduleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvideScheduleAdapterFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideScheduleAdapterFactory(module);
  }

  public static ScheduleAdapter proxyProvideScheduleAdapter(ScheduleModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
