/*
 * Supplies a DonationCenterDataSource to the dependency graph by resolving a DbHelper, an
 * APIHelper and a PrefHelper and handing them to RepositoryModule.provideDonationCenterDataSource.
 * get pulls the three helpers from stored providers, while the static proxy method takes helpers
 * the caller already holds. Both paths reject a null result from the module.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.source.DonationCenterDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDonationCenterDataSourceFactory implements Factory<DonationCenterDataSource> {
  /**
   * Module whose provide method builds the data source; this factory only resolves arguments and
   * checks the result.
   */
  private final RepositoryModule module;

  private final Provider<DbHelper> myDBHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  public RepositoryModule_ProvideDonationCenterDataSourceFactory(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.myDBHelperProvider = myDBHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
  }

  @Override
  public DonationCenterDataSource get() {
    // Java evaluates arguments left to right, so DbHelper is requested first, then APIHelper, then
    // PrefHelper. Nothing is cached here, so each get call runs the module method again. A null
    // return makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideDonationCenterDataSource(myDBHelperProvider.get(), apiHelperProvider.get(), prefHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just forwards to the constructor with the providers in the same order.
   */
  public static RepositoryModule_ProvideDonationCenterDataSourceFactory create(RepositoryModule module,
      Provider<DbHelper> myDBHelperProvider, Provider<APIHelper> apiHelperProvider,
      Provider<PrefHelper> prefHelperProvider) {
    return new RepositoryModule_ProvideDonationCenterDataSourceFactory(module, myDBHelperProvider, apiHelperProvider, prefHelperProvider);
  }

  /**
   * Bypasses the providers: the given helpers go straight to the module, with the same null check
   * on the result.
   */
  public static DonationCenterDataSource proxyProvideDonationCenterDataSource(RepositoryModule instance,
      DbHelper myDBHelper, APIHelper apiHelper, PrefHelper prefHelper) {
    return Preconditions.checkNotNull(instance.provideDonationCenterDataSource(myDBHelper, apiHelper, prefHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
