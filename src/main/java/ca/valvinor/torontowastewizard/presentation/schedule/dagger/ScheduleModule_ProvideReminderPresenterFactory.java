/*
 * Builds an IReminderPresenter by pulling an IReminderRepository and a WorkerService from their
 * providers and passing them to ScheduleModule.provideReminderPresenter. The create method wires
 * the module and providers once, and get then resolves both dependencies afresh on every call,
 * repository first and worker service second. The static proxy method takes already resolved
 * values instead and skips the providers, but applies the same non-null check.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.IReminderPresenter;
import ca.valvinor.torontowastewizard.work.WorkerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideReminderPresenterFactory implements Factory<IReminderPresenter> {
  private final ScheduleModule module;

  private final Provider<IReminderRepository> reminderRepositoryProvider;

  private final Provider<WorkerService> workerServiceProvider;

  public ScheduleModule_ProvideReminderPresenterFactory(ScheduleModule module,
      Provider<IReminderRepository> reminderRepositoryProvider,
      Provider<WorkerService> workerServiceProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.workerServiceProvider = workerServiceProvider;
  }

  @Override
  public IReminderPresenter get() {
    // Arguments go to the module method in its parameter order. A null presenter from the module
    // raises NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNull(module.provideReminderPresenter(reminderRepositoryProvider.get(), workerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvideReminderPresenterFactory create(ScheduleModule module,
      Provider<IReminderRepository> reminderRepositoryProvider,
      Provider<WorkerService> workerServiceProvider) {
    return new ScheduleModule_ProvideReminderPresenterFactory(module, reminderRepositoryProvider, workerServiceProvider);
  }

  public static IReminderPresenter proxyProvideReminderPresenter(ScheduleModule instance,
      IReminderRepository reminderRepository, WorkerService workerService) {
    return Preconditions.checkNotNull(instance.provideReminderPresenter(reminderRepository, workerService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
