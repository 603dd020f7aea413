/*
 * Supplies an ApplicationVersionSource built from an Android Context through
 * RepositoryModule.providesApplicationVersionSource. The Context provider is resolved again on
 * every get(), and a null result from the module throws a NullPointerException.
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.repository.source.ApplicationVersionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesApplicationVersionSourceFactory implements Factory<ApplicationVersionSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesApplicationVersionSourceFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationVersionSource get() {
    // The Context is read from its provider at call time, not at construction, so the factory can
    // be created before a Context is available.
    return Preconditions.checkNotNull(module.providesApplicationVersionSource(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesApplicationVersionSourceFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesApplicationVersionSourceFactory(module, contextProvider);
  }

  /**
   * Static path for a caller holding a Context already; it skips the provider but keeps the
   * non-null check.
   */
  public static ApplicationVersionSource proxyProvidesApplicationVersionSource(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesApplicationVersionSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
