/*
 * Lets the graph call AppModule.provideRetrofit. get draws the OkHttpClient and the Gson converter
 * factory from their providers and has the module build a Retrofit for the data API, whose base
 * URL comes from resources.
 */
package ca.valvinor.torontowastewizard.dagger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Retrofit of AppModule.provideRetrofit, from OkHttpClient, GsonConverterFactory.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Gives the converter factory the map API also uses. Here it is added as Retrofit's only
   * converter.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before the converter, in argument order. Each get builds a new
    // Retrofit and reads the base-URL string again. A base URL without a trailing slash makes the
    // module throw before the null check runs.
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Proxies {@link AppModule#provideRetrofit}.
   */
  public static Retrofit proxyProvideRetrofit(AppModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // Builds Retrofit from a client and converter already in hand.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
