/*
 * Lets the graph ask AppModule for its Gson converter factory. get calls the module and rejects a
 * null result. Both Retrofit builders in AppModule take their converter through this binding.
 */
package ca.valvinor.torontowastewizard.dagger;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GsonConverterFactory of AppModule.provideGsonConverterFactory; the module method takes no inputs.
 */
public final class AppModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_ProvideGsonConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    // Each get calls GsonConverterFactory.create() again, which gives a new factory over a default
    // Gson. Nothing is kept here.
    return Preconditions.checkNotNull(module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGsonConverterFactoryFactory create(AppModule module) {
    return new AppModule_ProvideGsonConverterFactoryFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideGsonConverterFactory}.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(AppModule instance) {
    // Same creation for a caller holding the module, with the same null check.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
