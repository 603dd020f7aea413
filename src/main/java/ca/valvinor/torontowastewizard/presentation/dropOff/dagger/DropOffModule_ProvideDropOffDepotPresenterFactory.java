/*
 * Supplies an IDropOffDepotPresenter through the Dagger Factory interface. get pulls a
 * DropOffRepository from the injected provider, hands it to
 * DropOffModule.provideDropOffDepotPresenter and turns a null result into a NullPointerException.
 * create builds the factory, and the static proxy method calls the module with a repository the
 * caller already holds.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger;

import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.IDropOffDepotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DropOffModule_ProvideDropOffDepotPresenterFactory
    implements Factory<IDropOffDepotPresenter> {
  private final DropOffModule module;

  /**
   * Looked up afresh inside every get rather than once up front.
   */
  private final Provider<DropOffRepository> dropOffRepositoryProvider;

  public DropOffModule_ProvideDropOffDepotPresenterFactory(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    this.module = module;
    this.dropOffRepositoryProvider = dropOffRepositoryProvider;
  }

  @Override
  public IDropOffDepotPresenter get() {
    // Each call costs one repository lookup plus one module call, and the presenter is not cached
    // here.
    return Preconditions.checkNotNull(
        module.provideDropOffDepotPresenter(dropOffRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DropOffModule_ProvideDropOffDepotPresenterFactory create(
      DropOffModule module, Provider<DropOffRepository> dropOffRepositoryProvider) {
    return new DropOffModule_ProvideDropOffDepotPresenterFactory(
        module, dropOffRepositoryProvider);
  }

  /**
   * Bypasses the provider by taking the repository itself; a null return from the module is still
   * rejected.
   */
  public static IDropOffDepotPresenter proxyProvideDropOffDepotPresenter(
      DropOffModule instance, DropOffRepository dropOffRepository) {
    return Preconditions.checkNotNull(
        instance.provideDropOffDepotPresenter(dropOffRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
