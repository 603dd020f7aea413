/*
 * Supplies a WasteRepository by passing a WasteItemDataSource and a DbHelper to
 * RepositoryModule.provideWasteRepository. The providers are held from construction and resolved
 * only when get() runs. Each get() reads the data source first, then the DbHelper, and calls the
 * module method anew. A null module result fails fast with a NullPointerException instead of
 * reaching the object graph.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.repository.WasteRepository;
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWasteRepositoryFactory implements Factory<WasteRepository> {
  private final RepositoryModule module;

  private final Provider<WasteItemDataSource> wasteItemDataSourceProvider;

  private final Provider<DbHelper> myDBHelperProvider;

  public RepositoryModule_ProvideWasteRepositoryFactory(RepositoryModule module,
      Provider<WasteItemDataSource> wasteItemDataSourceProvider,
      Provider<DbHelper> myDBHelperProvider) {
    this.module = module;
    this.wasteItemDataSourceProvider = wasteItemDataSourceProvider;
    this.myDBHelperProvider = myDBHelperProvider;
  }

  @Override
  public WasteRepository get() {
    // Both providers are resolved on every call, so a WasteItemDataSource provider that builds new
    // objects gives each repository its own data source.
    return Preconditions.checkNotNull(module.provideWasteRepository(wasteItemDataSourceProvider.get(), myDBHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideWasteRepositoryFactory create(RepositoryModule module,
      Provider<WasteItemDataSource> wasteItemDataSourceProvider,
      Provider<DbHelper> myDBHelperProvider) {
    return new RepositoryModule_ProvideWasteRepositoryFactory(module, wasteItemDataSourceProvider, myDBHelperProvider);
  }

  /**
   * Static variant taking ready-made dependencies, with the same non-null rule as get().
   */
  public static WasteRepository proxyProvideWasteRepository(RepositoryModule instance,
      WasteItemDataSource wasteItemDataSource, DbHelper myDBHelper) {
    return Preconditions.checkNotNull(instance.provideWasteRepository(wasteItemDataSource, myDBHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
