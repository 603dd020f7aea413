/*
 * Lets the graph reach AppModule.provideAPIService. get takes a Retrofit from its provider and has
 * the module build the APIService proxy from it, checking the result is not null.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the APIService of AppModule.provideAPIService, from Retrofit.
 */
public final class AppModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAPIServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    // The module calls retrofit.create each time, so every get returns a new proxy. Any sharing of
    // one instance happens outside this class.
    return Preconditions.checkNotNull(module.provideAPIService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAPIServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAPIServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link AppModule#provideAPIService}.
   */
  public static APIService proxyProvideAPIService(AppModule instance, Retrofit retrofit) {
    // Takes a Retrofit already in hand instead of a provider, with the same null check on the
    // result.
    return Preconditions.checkNotNull(instance.provideAPIService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
