/*
 * Builds an IDropOffDepotDetailPresenter for the Dagger graph. On each get it resolves a
 * DropOffRepository from the stored provider, passes it to
 * DropOffModule.provideDropOffDepotDetailPresenter and raises a NullPointerException if the result
 * is null. The static methods either wrap a module and provider in a factory or call the module
 * with a repository the caller supplies.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.IDropOffDepotDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DropOffModule_ProvideDropOffDepotDetailPresenterFactory
    implements Factory<IDropOffDepotDetailPresenter> {
  private final DropOffModule module;

  /**
   * Kept as a provider and resolved only when get runs, so the constructor never touches the
   * repository.
   */
  private final Provider<DropOffRepository> dropOffRepositoryProvider;

  public DropOffModule_ProvideDropOffDepotDetailPresenterFactory(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    this.module = module;
    this.dropOffRepositoryProvider = dropOffRepositoryProvider;
  }

  @Override
  public IDropOffDepotDetailPresenter get() {
    // Resolves the repository first and then calls the module; nothing from either step is kept
    // for later calls.
    return Preconditions.checkNotNull(
        module.provideDropOffDepotDetailPresenter(dropOffRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDropOffDepotDetailPresenterFactory create(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    return new DropOffModule_ProvideDropOffDepotDetailPresenterFactory(
        module, dropOffRepositoryProvider);
  }

  /**
   * Takes a repository the caller has already resolved, so no provider is involved, and applies
   * the same null check.
   */
  public static IDropOffDepotDetailPresenter proxyProvideDropOffDepotDetailPresenter(
      DropOffModule instance, DropOffRepository dropOffRepository) {
    return Preconditions.checkNotNull(
        instance.provideDropOffDepotDetailPresenter(dropOffRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
