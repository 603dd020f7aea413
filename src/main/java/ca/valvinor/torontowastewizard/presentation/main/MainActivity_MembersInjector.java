/*
 * Fills MainActivity's injected fields: injectMembers reads one value from the presenter provider
 * and one from the worker service provider, then assigns them by direct field writes, which
 * requires mainPresenter and workerService to be fields reachable from this package. The static
 * inject methods let a caller set either field alone with a value it already holds.
 */
package ca.valvinor.torontowastewizard.presentation.main;

import ca.valvinor.torontowastewizard.work.WorkerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IMainPresenter> mainPresenterProvider;

  private final Provider<WorkerService> workerServiceProvider;

  public MainActivity_MembersInjector(Provider<IMainPresenter> mainPresenterProvider,
      Provider<WorkerService> workerServiceProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.workerServiceProvider = workerServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IMainPresenter> mainPresenterProvider,
      Provider<WorkerService> workerServiceProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, workerServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is resolved and set before the worker service; if its provider throws, neither
    // field is written, and if the second provider throws, only mainPresenter is set.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectWorkerService(instance, workerServiceProvider.get());
  }

  public static void injectMainPresenter(MainActivity instance, IMainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectWorkerService(MainActivity instance, WorkerService workerService) {
    instance.workerService = workerService;
  }
}
