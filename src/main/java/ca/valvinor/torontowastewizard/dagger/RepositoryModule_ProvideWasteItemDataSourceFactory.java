/*
 * Supplies a WasteItemDataSource to Dagger by handing a DbHelper, an APIHelper and a PrefHelper to
 * RepositoryModule.provideWasteItemDataSource. The three providers are captured at construction
 * and read only inside get(). Each call resolves them in that order and invokes the module method
 * again, so any reuse of the result depends on the providers' own scoping. Both the instance path
 * and the static proxy reject a null module result with a NullPointerException.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWasteItemDataSourceFactory implements Factory<WasteItemDataSource> {
  private final RepositoryModule module;

  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvideWasteItemDataSourceFactory(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public WasteItemDataSource get() {
    // Provider reads follow the module method's parameter order (DbHelper, APIHelper, PrefHelper);
    // the checkNotNull message names the broken contract if the module ever returns null.
    return Preconditions.checkNotNull(module.provideWasteItemDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideWasteItemDataSourceFactory create(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvideWasteItemDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Used when the caller already has concrete helpers; it behaves like get() without any provider
   * lookup.
   */
  public static WasteItemDataSource proxyProvideWasteItemDataSource(RepositoryModule instance,
      DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.provideWasteItemDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
