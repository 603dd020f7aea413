/*
 * Lets the graph call AppModule.provideOkHttpClient. get takes an Interceptor from its provider
 * and has the module build a client with that one interceptor added.
 */
package ca.valvinor.torontowastewizard.dagger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OkHttpClient of AppModule.provideOkHttpClient, from Interceptor.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Gives the interceptor bound by provideAPIInterceptor. A new one is built whenever that
   * provider's get runs.
   */
  private final Provider<Interceptor> interceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new OkHttpClient is built on each get, with its own connection pool. Nothing is stored
    // here, and a null result is rejected.
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module, Provider<Interceptor> interceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  /**
   * Proxies {@link AppModule#provideOkHttpClient}.
   */
  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, Interceptor interceptor) {
    // Builds a client around an interceptor already in hand.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
