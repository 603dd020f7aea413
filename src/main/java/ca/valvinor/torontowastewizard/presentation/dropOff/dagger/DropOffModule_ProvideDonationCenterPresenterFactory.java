/*
 * Creates an IDonationCenterPresenter on demand. get asks the stored provider for a
 * DropOffRepository, feeds it to DropOffModule.provideDonationCenterPresenter and throws a
 * NullPointerException if the module hands back null. A static create builds the factory, and a
 * static proxy calls the module directly with a ready repository.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.IDonationCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DropOffModule_ProvideDonationCenterPresenterFactory
    implements Factory<IDonationCenterPresenter> {
  private final DropOffModule module;

  /**
   * Stored unresolved; get calls it each time a presenter is needed.
   */
  private final Provider<DropOffRepository> dropOffRepositoryProvider;

  public DropOffModule_ProvideDonationCenterPresenterFactory(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    this.module = module;
    this.dropOffRepositoryProvider = dropOffRepositoryProvider;
  }

  @Override
  public IDonationCenterPresenter get() {
    // Every get makes one provider call and one module call, and keeps nothing from earlier calls.
    return Preconditions.checkNotNull(
        module.provideDonationCenterPresenter(dropOffRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDonationCenterPresenterFactory create(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    return new DropOffModule_ProvideDonationCenterPresenterFactory(
        module, dropOffRepositoryProvider);
  }

  /**
   * Variant for callers holding both module and repository; the repository is used as given, and a
   * null return still raises the exception.
   */
  public static IDonationCenterPresenter proxyProvideDonationCenterPresenter(
      DropOffModule instance, DropOffRepository dropOffRepository) {
    return Preconditions.checkNotNull(
        instance.provideDonationCenterPresenter(dropOffRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
