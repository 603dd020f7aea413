/*
 * Lets the graph call AppModule.provideAPIHelper on demand. get draws an APIService and a
 * PrefHelper from their providers and hands both to the module. Nothing is cached here, so each
 * get runs the module method again.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.api.APIService;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the APIHelper of AppModule.provideAPIHelper, from APIService, PrefHelper.
 */
public final class AppModule_ProvideAPIHelperFactory implements Factory<APIHelper> {
  private final AppModule module;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public AppModule_ProvideAPIHelperFactory(AppModule module, Provider<APIService> apiServiceProvider, Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public APIHelper get() {
    // Both providers are called on every get, APIService first, before the module runs. A null
    // from the module fails with the message shown instead of passing null on.
    return Preconditions.checkNotNull(module.provideAPIHelper(apiServiceProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, in the static form used to wire factories together.
   */
  public static AppModule_ProvideAPIHelperFactory create(AppModule module, Provider<APIService> apiServiceProvider, Provider<PrefHelper> prefHelperProvider) {
    return new AppModule_ProvideAPIHelperFactory(module, apiServiceProvider, prefHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideAPIHelper}.
   */
  public static APIHelper proxyProvideAPIHelper(AppModule instance, APIService apiService, PrefHelper prefHelper) {
    // Calls the module with values already in hand, skipping the providers but keeping the same
    // null check.
    return Preconditions.checkNotNull(instance.provideAPIHelper(apiService, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
