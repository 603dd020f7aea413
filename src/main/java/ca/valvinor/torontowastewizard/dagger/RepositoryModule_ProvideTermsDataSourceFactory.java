/*
 * Supplies a TermsDataSource by resolving a DbHelper, an APIHelper and a PrefHelper and passing
 * them to RepositoryModule.provideTermsDataSource. get takes the helpers from stored providers,
 * and the static proxy method accepts them already resolved. Both paths reject a null result from
 * the module.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.TermsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTermsDataSourceFactory implements Factory<TermsDataSource> {
  /**
   * Module that performs the construction.
   */
  private final RepositoryModule module;

  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvideTermsDataSourceFactory(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public TermsDataSource get() {
    // Providers are queried in argument order (DbHelper, APIHelper, PrefHelper) on every call, and
    // the module method runs each time because no instance is cached. A null return makes
    // checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideTermsDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that only forwards to the constructor.
   */
  public static RepositoryModule_ProvideTermsDataSourceFactory create(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvideTermsDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Skips the providers and passes the given helpers straight to the module, with the same null
   * check.
   */
  public static TermsDataSource proxyProvideTermsDataSource(RepositoryModule instance,
      DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.provideTermsDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
