/*
 * Supplies an IReminderRepository by passing a DbHelper and an Android Context to
 * RepositoryModule.provideReminderRepository. get resolves both from providers, and the static
 * proxy method takes them already resolved. A null result from the module is rejected on both
 * paths.
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReminderRepositoryFactory implements Factory<IReminderRepository> {
  /**
   * Module that builds the reminder repository.
   */
  private final RepositoryModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideReminderRepositoryFactory(RepositoryModule module,
      Provider<DbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IReminderRepository get() {
    // DbHelper is requested before Context, and both are requested again on every call because
    // nothing is cached here. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideReminderRepository(dbHelperProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper; forwards to the constructor.
   */
  public static RepositoryModule_ProvideReminderRepositoryFactory create(RepositoryModule module,
      Provider<DbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideReminderRepositoryFactory(module, dbHelperProvider, contextProvider);
  }

  /**
   * Passes the given DbHelper and Context straight to the module, with the same null check.
   */
  public static IReminderRepository proxyProvideReminderRepository(RepositoryModule instance,
      DbHelper dbHelper, Context context) {
    return Preconditions.checkNotNull(instance.provideReminderRepository(dbHelper, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
