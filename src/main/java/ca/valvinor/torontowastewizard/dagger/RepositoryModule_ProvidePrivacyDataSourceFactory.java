/*
 * Supplies a PrivacyDataSource by resolving a DbHelper, an APIHelper and a PrefHelper and passing
 * them to RepositoryModule.providePrivacyDataSource. get resolves the helpers through stored
 * providers, and the static proxy method takes them directly. A null result from the module is
 * rejected with an exception.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.PrivacyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePrivacyDataSourceFactory implements Factory<PrivacyDataSource> {
  /**
   * Module that performs the construction.
   */
  private final RepositoryModule module;

  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvidePrivacyDataSourceFactory(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public PrivacyDataSource get() {
    // Providers are queried in argument order (DbHelper, APIHelper, PrefHelper) each time get
    // runs, and the module method is called each time, because this factory keeps no instance. A
    // null return makes checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.providePrivacyDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper forwarding to the constructor.
   */
  public static RepositoryModule_ProvidePrivacyDataSourceFactory create(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvidePrivacyDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Direct path with caller-supplied helpers and the same null check.
   */
  public static PrivacyDataSource proxyProvidePrivacyDataSource(RepositoryModule instance,
      DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.providePrivacyDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
