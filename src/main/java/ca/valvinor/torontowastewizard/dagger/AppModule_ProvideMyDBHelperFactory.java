/*
 * Lets the graph call AppModule.provideMyDBHelper. get takes a BriteDatabase from its provider and
 * has the module wrap it in a DbHelper, rejecting a null result.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.database.DbHelper;
import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DbHelper of AppModule.provideMyDBHelper, from BriteDatabase.
 */
public final class AppModule_ProvideMyDBHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  /**
   * Gives the BriteDatabase that wraps the framework helper and sends query notifications on the
   * io scheduler.
   */
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public AppModule_ProvideMyDBHelperFactory(AppModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    this.module = module;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbHelper get() {
    // Each get builds a new DbHelper around whatever database the provider returns. One shared
    // helper depends on the component reusing the result.
    return Preconditions.checkNotNull(module.provideMyDBHelper(briteDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMyDBHelperFactory create(AppModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    return new AppModule_ProvideMyDBHelperFactory(module, briteDatabaseProvider);
  }

  /**
   * Proxies {@link AppModule#provideMyDBHelper}.
   */
  public static DbHelper proxyProvideMyDBHelper(AppModule instance, BriteDatabase briteDatabase) {
    // Wraps a database already in hand, skipping the provider.
    return Preconditions.checkNotNull(instance.provideMyDBHelper(briteDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
