/*
 * Supplies an ISearchAddressRepository by passing an APIMapService and a DbHelper to
 * RepositoryModule.provideSearchAddressRepository. get resolves both through providers, and the
 * static proxy method takes them already resolved. A null return from the module causes an
 * exception instead of being handed on.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchAddressRepositoryFactory implements Factory<ISearchAddressRepository> {
  /**
   * Module that builds the search-address repository.
   */
  private final RepositoryModule module;

  /**
   * Provider of the APIMapService; the proxy method names the same dependency apiService.
   */
  private final Provider<APIMapService> torontoMapAPIProvider;

  private final Provider<DbHelper> myDBHelperProvider;

  public RepositoryModule_ProvideSearchAddressRepositoryFactory(RepositoryModule module,
      Provider<APIMapService> torontoMapAPIProvider, Provider<DbHelper> myDBHelperProvider) {
    this.module = module;
    this.torontoMapAPIProvider = torontoMapAPIProvider;
    this.myDBHelperProvider = myDBHelperProvider;
  }

  @Override
  public ISearchAddressRepository get() {
    // The map service is requested before DbHelper, and both are requested again on every call
    // because nothing is cached. A null result makes checkNotNull throw a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(module.provideSearchAddressRepository(torontoMapAPIProvider.get(), myDBHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper forwarding to the constructor.
   */
  public static RepositoryModule_ProvideSearchAddressRepositoryFactory create(
      RepositoryModule module, Provider<APIMapService> torontoMapAPIProvider,
      Provider<DbHelper> myDBHelperProvider) {
    return new RepositoryModule_ProvideSearchAddressRepositoryFactory(module, torontoMapAPIProvider, myDBHelperProvider);
  }

  /**
   * Passes the given service and helper straight to the module under the same null check.
   */
  public static ISearchAddressRepository proxyProvideSearchAddressRepository(RepositoryModule instance,
      APIMapService apiService, DbHelper myDBHelper) {
    return Preconditions.checkNotNull(instance.provideSearchAddressRepository(apiService, myDBHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
