/*
 * Supplies an ICollectionScheduleRepository by resolving an APIService, a PrefHelper and a
 * DbHelper and passing them to RepositoryModule.provideScheduleRepository. Unlike the data-source
 * factories, this one depends on APIService rather than APIHelper. get pulls the dependencies from
 * providers, and the static proxy method takes them already resolved. A null result is turned into
 * an exception on both paths.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIService;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScheduleRepositoryFactory implements Factory<ICollectionScheduleRepository> {
  /**
   * Module that constructs the schedule repository.
   */
  private final RepositoryModule module;

  /**
   * Provider for the API service interface passed as the module's first argument.
   */
  private final Provider<APIService> apiServiceProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<DbHelper> myDBHelperProvider;

  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiServiceProvider, Provider<PrefHelper> prefHelperProvider,
      Provider<DbHelper> myDBHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.myDBHelperProvider = myDBHelperProvider;
  }

  @Override
  public ICollectionScheduleRepository get() {
    // Arguments are resolved left to right (APIService, PrefHelper, DbHelper) on every call, and
    // the module method runs each time because no instance is stored. A null return makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideScheduleRepository(apiServiceProvider.get(), prefHelperProvider.get(), myDBHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper forwarding to the constructor.
   */
  public static RepositoryModule_ProvideScheduleRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiServiceProvider, Provider<PrefHelper> prefHelperProvider,
      Provider<DbHelper> myDBHelperProvider) {
    return new RepositoryModule_ProvideScheduleRepositoryFactory(module, apiServiceProvider, prefHelperProvider, myDBHelperProvider);
  }

  /**
   * Uses caller-supplied dependencies directly, keeping the null check on the result.
   */
  public static ICollectionScheduleRepository proxyProvideScheduleRepository(RepositoryModule instance,
      APIService apiService, PrefHelper prefHelper, DbHelper myDBHelper) {
    return Preconditions.checkNotNull(instance.provideScheduleRepository(apiService, prefHelper, myDBHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
