/*
 * Builds an ISearchAddressPresenter by calling SearchModule.provideSearchAddressPresenter with a
 * Context and an ISearchAddressRepository taken from two providers. The constructor and create
 * only store their arguments, and nothing is resolved until get(). get() resolves both
 * dependencies on every call, Context first, and throws a NullPointerException through
 * Preconditions.checkNotNull if the module returns null.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;
import ca.valvinor.torontowastewizard.presentation.search.address.ISearchAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchAddressPresenterFactory
    implements Factory<ISearchAddressPresenter> {
  private final SearchModule module;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the ISearchAddressRepository that is passed as the module method's second argument,
   * and it is read again on every get().
   */
  private final Provider<ISearchAddressRepository> scheduleRepositoryProvider;

  public SearchModule_ProvideSearchAddressPresenterFactory(
      SearchModule module,
      Provider<Context> contextProvider,
      Provider<ISearchAddressRepository> scheduleRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public ISearchAddressPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSearchAddressPresenter(contextProvider.get(), scheduleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchAddressPresenterFactory create(
      SearchModule module,
      Provider<Context> contextProvider,
      Provider<ISearchAddressRepository> scheduleRepositoryProvider) {
    return new SearchModule_ProvideSearchAddressPresenterFactory(module, contextProvider, scheduleRepositoryProvider);
  }

  /**
   * This static path is for callers that already hold the Context and repository. It applies the
   * same null check without going through any Provider.
   */
  public static ISearchAddressPresenter proxyProvideSearchAddressPresenter(SearchModule instance,
      Context context, ISearchAddressRepository iScheduleRepositoryRepository) {
    return Preconditions.checkNotNull(
        instance.provideSearchAddressPresenter(context, iScheduleRepositoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
