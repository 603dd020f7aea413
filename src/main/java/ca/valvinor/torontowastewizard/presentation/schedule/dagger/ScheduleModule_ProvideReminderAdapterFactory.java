/*
 * Supplies a ReminderAdapter by calling provideReminderAdapter on the held ScheduleModule each
 * time get runs. Whether callers share one adapter therefore rests on that module method or on any
 * scoping wrapped around this factory. Both get and the static proxy method reject a null result
 * with a NullPointerException carrying the message shown.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter.ReminderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ProvideReminderAdapterFactory implements Factory<ReminderAdapter> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideReminderAdapterFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public ReminderAdapter get() {
    return Preconditions.checkNotNull(module.provideReminderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvideReminderAdapterFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideReminderAdapterFactory(module);
  }

  public static ReminderAdapter proxyProvideReminderAdapter(ScheduleModule instance) {
    return Preconditions.checkNotNull(instance.provideReminderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
