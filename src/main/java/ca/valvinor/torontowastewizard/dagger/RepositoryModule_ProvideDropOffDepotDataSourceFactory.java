/*
 * Supplies a DropOffDepotDataSource by resolving a DbHelper, an APIHelper and a PrefHelper and
 * passing them to RepositoryModule.provideDropOffDepotDataSource. get takes the helpers from
 * providers held in fields, and the static proxy method accepts helpers already resolved. Either
 * way a null result from the module causes an exception instead of being returned.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.DropOffDepotDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDropOffDepotDataSourceFactory implements Factory<DropOffDepotDataSource> {
  /**
   * Module that performs the actual construction.
   */
  private final RepositoryModule module;

  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvideDropOffDepotDataSourceFactory(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public DropOffDepotDataSource get() {
    // The three providers are queried in argument order (DbHelper, APIHelper, PrefHelper) on every
    // call, and the module method runs each time, because this factory stores no instance. A null
    // result makes checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideDropOffDepotDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that only forwards to the constructor.
   */
  public static RepositoryModule_ProvideDropOffDepotDataSourceFactory create(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvideDropOffDepotDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Same null check as get, but without any provider lookups.
   */
  public static DropOffDepotDataSource proxyProvideDropOffDepotDataSource(RepositoryModule instance,
      DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.provideDropOffDepotDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
