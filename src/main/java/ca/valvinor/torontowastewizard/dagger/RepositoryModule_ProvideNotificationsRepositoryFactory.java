/*
 * Supplies an INotificationsRepository by resolving an APIHelper, a PrefHelper, a DbHelper and an
 * Android Context and passing them to RepositoryModule.provideNotificationsRepository. get draws
 * all four from providers, while the static proxy method accepts them already resolved. The
 * module's result is checked for null before it is returned.
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationsRepositoryFactory implements Factory<INotificationsRepository> {
  /**
   * Module whose provideNotificationsRepository builds the repository.
   */
  private final RepositoryModule module;

  private final Provider<APIHelper> apiHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<DbHelper> myDBHelperProvider;

  /**
   * Provider of the Android Context handed to the module together with the helpers.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNotificationsRepositoryFactory(RepositoryModule module,
      Provider<APIHelper> apiHelperProvider, Provider<PrefHelper> prefHelperProvider,
      Provider<DbHelper> myDBHelperProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.myDBHelperProvider = myDBHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public INotificationsRepository get() {
    // Arguments are evaluated in order: APIHelper, PrefHelper, DbHelper, then Context. No instance
    // is cached, so each call resolves all four again and runs the module method again. A null
    // return makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideNotificationsRepository(apiHelperProvider.get(), prefHelperProvider.get(), myDBHelperProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that only forwards to the constructor; argument order must match the
   * constructor's.
   */
  public static RepositoryModule_ProvideNotificationsRepositoryFactory create(RepositoryModule module,
      Provider<APIHelper> apiHelperProvider, Provider<PrefHelper> prefHelperProvider,
      Provider<DbHelper> myDBHelperProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideNotificationsRepositoryFactory(module, apiHelperProvider, prefHelperProvider, myDBHelperProvider, contextProvider);
  }

  /**
   * Skips provider lookups and passes the four given objects straight to the module, keeping the
   * null check on the result.
   */
  public static INotificationsRepository proxyProvideNotificationsRepository(RepositoryModule instance,
      APIHelper apiHelper, PrefHelper prefHelper, DbHelper myDBHelper, Context context) {
    return Preconditions.checkNotNull(instance.provideNotificationsRepository(apiHelper, prefHelper, myDBHelper, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
