/*
 * Lets the graph ask AppModule for SqlBrite, through a get that calls the module and rejects a
 * null result.
 */
package ca.valvinor.torontowastewizard.dagger;

import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SqlBrite of AppModule.provideSqlBrite; the module method takes no inputs.
 */
public final class AppModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final AppModule module;

  public AppModule_ProvideSqlBriteFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    // Each get builds a new SqlBrite with default settings. Only its later use in
    // provideBriteDatabase connects it to the database.
    return Preconditions.checkNotNull(module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSqlBriteFactory create(AppModule module) {
    return new AppModule_ProvideSqlBriteFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideSqlBrite}.
   */
  public static SqlBrite proxyProvideSqlBrite(AppModule instance) {
    // Same construction for a caller that already holds the module.
    return Preconditions.checkNotNull(instance.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
