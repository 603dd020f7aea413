/*
 * Produces an IDonationCenterDetailPresenter for the Dagger graph. get first resolves a
 * DropOffRepository from the injected provider, then passes it to
 * DropOffModule.provideDonationCenterDetailPresenter and rejects a null result with a
 * NullPointerException. create wraps a module and provider in a new factory, while the static
 * proxy method calls the module with a repository the caller has already resolved.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.IDonationCenterDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DropOffModule_ProvideDonationCenterDetailPresenterFactory
    implements Factory<IDonationCenterDetailPresenter> {
  private final DropOffModule module;

  /**
   * The repository is only requested inside get, not in the constructor, so each presenter request
   * triggers one provider lookup.
   */
  private final Provider<DropOffRepository> dropOffRepositoryProvider;

  public DropOffModule_ProvideDonationCenterDetailPresenterFactory(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    this.module = module;
    this.dropOffRepositoryProvider = dropOffRepositoryProvider;
  }

  @Override
  public IDonationCenterDetailPresenter get() {
    // The repository is obtained before the module call, so a failure in the provider surfaces
    // before any presenter is built.
    return Preconditions.checkNotNull(
        module.provideDonationCenterDetailPresenter(dropOffRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDonationCenterDetailPresenterFactory create(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    return new DropOffModule_ProvideDonationCenterDetailPresenterFactory(
        module, dropOffRepositoryProvider);
  }

  /**
   * Accepts the repository itself rather than a provider, so there is no lookup, only the module
   * call and its null check.
   */
  public static IDonationCenterDetailPresenter proxyProvideDonationCenterDetailPresenter(
      DropOffModule instance, DropOffRepository dropOffRepository) {
    return Preconditions.checkNotNull(
        instance.provideDonationCenterDetailPresenter(dropOffRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
