/*
 * Wraps RepositoryModule.provideContactDataSource as a Factory. It holds one Provider per
 * argument, and on each get() it pulls a DbHelper, an APIHelper and a PrefHelper from them, in
 * that order, and passes them to the module. A null from the module throws a NullPointerException
 * with the message shown. The static proxy does the same with instances the caller already has,
 * without going through providers.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.ContactDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ContactDataSource of RepositoryModule.provideContactDataSource, from DbHelper, APIHelper, PrefHelper.
 */
public final class RepositoryModule_ProvideContactDataSourceFactory implements Factory<ContactDataSource> {
  private final RepositoryModule module;

  /**
   * These are Providers rather than instances, so each helper is obtained only when get() runs,
   * not when the factory is built.
   */
  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvideContactDataSourceFactory(RepositoryModule module, Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider, Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public ContactDataSource get() {
    // Whether the helpers are new or shared objects depends on the providers passed in. This
    // factory keeps no result between calls.
    return Preconditions.checkNotNull(module.provideContactDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideContactDataSourceFactory create(RepositoryModule module, Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider, Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvideContactDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideContactDataSource}.
   */
  public static ContactDataSource proxyProvideContactDataSource(RepositoryModule instance, DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.provideContactDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
