/*
 * Lets the graph call AppModule.provideBriteDatabase. get pulls a SqlBrite and an open helper from
 * their providers and has the module wrap the helper with the io scheduler. A null result is
 * rejected before it reaches the caller.
 */
package ca.valvinor.torontowastewizard.dagger;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the BriteDatabase of AppModule.provideBriteDatabase, from SqlBrite, SupportSQLiteOpenHelper.
 */
public final class AppModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final AppModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  /**
   * Gives the helper made by provideSupportSQLiteOpenHelper. That helper holds the database name
   * and DbDesign callback.
   */
  private final Provider<SupportSQLiteOpenHelper> supportSQLiteOpenHelperProvider;

  public AppModule_ProvideBriteDatabaseFactory(AppModule module, Provider<SqlBrite> sqlBriteProvider, Provider<SupportSQLiteOpenHelper> supportSQLiteOpenHelperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.supportSQLiteOpenHelperProvider = supportSQLiteOpenHelperProvider;
  }

  @Override
  public BriteDatabase get() {
    // Java evaluates the arguments left to right, so SqlBrite is requested before the open helper.
    // Each get wraps the helper again, since nothing is stored here.
    return Preconditions.checkNotNull(module.provideBriteDatabase(sqlBriteProvider.get(), supportSQLiteOpenHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBriteDatabaseFactory create(AppModule module, Provider<SqlBrite> sqlBriteProvider, Provider<SupportSQLiteOpenHelper> supportSQLiteOpenHelperProvider) {
    return new AppModule_ProvideBriteDatabaseFactory(module, sqlBriteProvider, supportSQLiteOpenHelperProvider);
  }

  /**
   * Proxies {@link AppModule#provideBriteDatabase}.
   */
  public static BriteDatabase proxyProvideBriteDatabase(AppModule instance, SqlBrite sqlBrite, SupportSQLiteOpenHelper supportSQLiteOpenHelper) {
    // Same wrapping for a caller that already holds both objects. The null check is kept.
    return Preconditions.checkNotNull(instance.provideBriteDatabase(sqlBrite, supportSQLiteOpenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
