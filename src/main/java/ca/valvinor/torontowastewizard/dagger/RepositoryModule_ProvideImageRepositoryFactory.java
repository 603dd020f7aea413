/*
 * Supplies an ImageRepository whose only dependency is an APIHelper, passed to
 * RepositoryModule.provideImageRepository. get resolves the helper from its provider, and the
 * static proxy method takes one already resolved.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  /**
   * Module that constructs the repository.
   */
  private final RepositoryModule module;

  private final Provider<APIHelper> apiHelperProvider;

  public RepositoryModule_ProvideImageRepositoryFactory(RepositoryModule module,
      Provider<APIHelper> apiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ImageRepository get() {
    // The APIHelper provider is asked on every call, and the module runs again each time. A null
    // result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideImageRepository(apiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideImageRepositoryFactory create(RepositoryModule module,
      Provider<APIHelper> apiHelperProvider) {
    return new RepositoryModule_ProvideImageRepositoryFactory(module, apiHelperProvider);
  }

  /**
   * Uses the given helper directly, with the same null check.
   */
  public static ImageRepository proxyProvideImageRepository(RepositoryModule instance,
      APIHelper apiHelper) {
    return Preconditions.checkNotNull(instance.provideImageRepository(apiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
