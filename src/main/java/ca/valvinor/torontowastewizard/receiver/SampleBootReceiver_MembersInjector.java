/*
 * Sets a SampleBootReceiver's workerService field from a WorkerService provider, fetching one
 * value on each injectMembers call.
 */
package ca.valvinor.torontowastewizard.receiver;

import ca.valvinor.torontowastewizard.work.WorkerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleBootReceiver_MembersInjector
    implements MembersInjector<SampleBootReceiver> {
  private final Provider<WorkerService> workerServiceProvider;

  public SampleBootReceiver_MembersInjector(Provider<WorkerService> workerServiceProvider) {
    this.workerServiceProvider = workerServiceProvider;
  }

  public static MembersInjector<SampleBootReceiver> create(
      Provider<WorkerService> workerServiceProvider) {
    return new SampleBootReceiver_MembersInjector(workerServiceProvider);
  }

  @Override
  public void injectMembers(SampleBootReceiver instance) {
    injectWorkerService(instance, workerServiceProvider.get());
  }

  public static void injectWorkerService(SampleBootReceiver instance,
      WorkerService workerService) {
    // Assigns directly without checking, so a null argument is stored, and the receiver's field
    // must be reachable from this package.
    instance.workerService = workerService;
  }
}
