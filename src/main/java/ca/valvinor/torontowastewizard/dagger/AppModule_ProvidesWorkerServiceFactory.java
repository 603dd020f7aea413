/*
 * Lets the graph call AppModule.providesWorkerService. get takes the Context from its provider and
 * has the module build a WorkerService around it, rejecting a null result.
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.Context;
import ca.valvinor.torontowastewizard.work.WorkerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WorkerService of AppModule.providesWorkerService, from Context.
 */
public final class AppModule_ProvidesWorkerServiceFactory implements Factory<WorkerService> {
  private final AppModule module;

  /**
   * Gives the context AppModule was built with, which TorontoWasteApp sets to the Application.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWorkerServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerService get() {
    // Each get constructs a new WorkerService. Nothing is cached in this class.
    return Preconditions.checkNotNull(module.providesWorkerService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesWorkerServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesWorkerServiceFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesWorkerService}.
   */
  public static WorkerService proxyProvidesWorkerService(AppModule instance, Context context) {
    // Builds the service from a context already in hand, with the same null check as get.
    return Preconditions.checkNotNull(instance.providesWorkerService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
