/*
 * Builds an IWasteItemPresenter from a WasteRepository and an ImageRepository. get pulls one of
 * each from its provider and hands both to the static proxy. The proxy calls
 * WasteModule.provideWasteItemPresenter and rejects a null result. Because the proxy takes ready
 * values, callers that already hold both repositories can skip the providers and still get the
 * same null check.
 */
package ca.valvinor.torontowastewizard.presentation.waste.dagger;

import ca.valvinor.torontowastewizard.data.repository.ImageRepository;
import ca.valvinor.torontowastewizard.data.repository.WasteRepository;
import ca.valvinor.torontowastewizard.presentation.waste.IWasteItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WasteModule_ProvideWasteItemPresenterFactory implements Factory<IWasteItemPresenter> {
  private final WasteModule module;

  private final Provider<WasteRepository> wasteRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public WasteModule_ProvideWasteItemPresenterFactory(WasteModule module,
      Provider<WasteRepository> wasteRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.module = module;
    this.wasteRepositoryProvider = wasteRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public IWasteItemPresenter get() {
    // The waste repository is fetched before the image repository, matching the module method's
    // argument order, and each get call asks both providers again.
    return proxyProvideWasteItemPresenter(module, wasteRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static WasteModule_ProvideWasteItemPresenterFactory create(WasteModule module,
      Provider<WasteRepository> wasteRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new WasteModule_ProvideWasteItemPresenterFactory(module, wasteRepositoryProvider, imageRepositoryProvider);
  }

  public static IWasteItemPresenter proxyProvideWasteItemPresenter(WasteModule instance,
      WasteRepository wasteRepository, ImageRepository imageRepository) {
    // If the module returns a null presenter, checkNotNull throws NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideWasteItemPresenter(wasteRepository, imageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
