/*
 * Lets the graph call AppModule.provideSupportSQLiteOpenHelper. The module takes the database name
 * and callback from DbDesign and its context from its own field, so get needs no providers.
 */
package ca.valvinor.torontowastewizard.dagger;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SupportSQLiteOpenHelper of AppModule.provideSupportSQLiteOpenHelper; the module method takes no inputs.
 */
public final class AppModule_ProvideSupportSQLiteOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final AppModule module;

  public AppModule_ProvideSupportSQLiteOpenHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    // Each get makes a new helper over the same database file. Nothing is stored here, and a null
    // result is rejected.
    return Preconditions.checkNotNull(module.provideSupportSQLiteOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSupportSQLiteOpenHelperFactory create(AppModule module) {
    return new AppModule_ProvideSupportSQLiteOpenHelperFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideSupportSQLiteOpenHelper}.
   */
  public static SupportSQLiteOpenHelper proxyProvideSupportSQLiteOpenHelper(AppModule instance) {
    // Direct creation for a caller holding the module, with the same null check.
    return Preconditions.checkNotNull(instance.provideSupportSQLiteOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
