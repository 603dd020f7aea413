/*
 * Gives the graph the interceptor from AppModule through a get that calls the module method and
 * rejects a null result.
 */
package ca.valvinor.torontowastewizard.dagger;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Interceptor of AppModule.provideAPIInterceptor; the module method takes no inputs.
 */
public final class AppModule_ProvideAPIInterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  public AppModule_ProvideAPIInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // No caching here: provideAPIInterceptor constructs a new APIInterceptor each time get runs.
    return Preconditions.checkNotNull(module.provideAPIInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAPIInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideAPIInterceptorFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAPIInterceptor}.
   */
  public static Interceptor proxyProvideAPIInterceptor(AppModule instance) {
    // Direct route for a caller that already holds the module. It has the same null check as get.
    return Preconditions.checkNotNull(instance.provideAPIInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
