/*
 * Lets the graph call AppModule.provideTorontoMapAPI. get takes the Gson converter factory from
 * its provider and has the module build a separate Retrofit with its own base URL. That Retrofit
 * gets its own client, so it does not use the bound OkHttpClient, and it returns the APIMapService
 * proxy.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the APIMapService of AppModule.provideTorontoMapAPI, from GsonConverterFactory.
 */
public final class AppModule_ProvideTorontoMapAPIFactory implements Factory<APIMapService> {
  private final AppModule module;

  /**
   * The only input shared with the data API's Retrofit. The map API takes neither the OkHttpClient
   * nor the Interceptor.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AppModule_ProvideTorontoMapAPIFactory(AppModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public APIMapService get() {
    // Each get builds a new Retrofit, with a default client, and a new proxy. The map base URL is
    // read from resources on every call.
    return Preconditions.checkNotNull(module.provideTorontoMapAPI(gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTorontoMapAPIFactory create(AppModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new AppModule_ProvideTorontoMapAPIFactory(module, gsonConverterFactoryProvider);
  }

  /**
   * Proxies {@link AppModule#provideTorontoMapAPI}.
   */
  public static APIMapService proxyProvideTorontoMapAPI(AppModule instance, GsonConverterFactory gsonConverterFactory) {
    // Builds the map service from a converter factory already in hand.
    return Preconditions.checkNotNull(instance.provideTorontoMapAPI(gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
