/*
 * Supplies a VersionRepository to Dagger's object graph by passing a PrefHelper and an APIHelper
 * to RepositoryModule.provideVersionRepository. The providers are stored at construction and read
 * only inside get(), so each get() resolves both and calls the module method again. Any sharing of
 * instances comes from how those providers are scoped, not from this class. A null result from the
 * module method is turned into a NullPointerException.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.VersionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVersionRepositoryFactory implements Factory<VersionRepository> {
  private final RepositoryModule module;

  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<APIHelper> apiHelperProvider;

  public RepositoryModule_ProvideVersionRepositoryFactory(RepositoryModule module,
      Provider<PrefHelper> prefHelperProvider, Provider<APIHelper> apiHelperProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VersionRepository get() {
    // No caching happens here: the PrefHelper provider is read first, then the APIHelper provider,
    // matching the module method's parameter order.
    return Preconditions.checkNotNull(module.provideVersionRepository(prefHelperProvider.get(), apiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideVersionRepositoryFactory create(RepositoryModule module,
      Provider<PrefHelper> prefHelperProvider, Provider<APIHelper> apiHelperProvider) {
    return new RepositoryModule_ProvideVersionRepositoryFactory(module, prefHelperProvider, apiHelperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it skips provider lookup but
   * keeps the same non-null check as get().
   */
  public static VersionRepository proxyProvideVersionRepository(RepositoryModule instance,
      PrefHelper prefHelper, APIHelper apiHelper) {
    return Preconditions.checkNotNull(instance.provideVersionRepository(prefHelper, apiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
