/*
 * Builds an ISearchWasteItemPresenter by calling SearchModule.provideSearchWasteItemPresenter with
 * a Context and a WasteRepository taken from two providers. The constructor and create only store
 * their arguments, and no dependency is resolved until get(). get() resolves the Context and then
 * the repository on every call, and a null result from the module raises a NullPointerException
 * through Preconditions.checkNotNull.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.data.repository.WasteRepository;
import ca.valvinor.torontowastewizard.presentation.search.item.ISearchWasteItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchWasteItemPresenterFactory
    implements Factory<ISearchWasteItemPresenter> {
  private final SearchModule module;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the WasteRepository that is passed as the module method's second argument. It is read
   * again on each get().
   */
  private final Provider<WasteRepository> wasteRepositoryProvider;

  public SearchModule_ProvideSearchWasteItemPresenterFactory(
      SearchModule module,
      Provider<Context> contextProvider,
      Provider<WasteRepository> wasteRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wasteRepositoryProvider = wasteRepositoryProvider;
  }

  @Override
  public ISearchWasteItemPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSearchWasteItemPresenter(contextProvider.get(), wasteRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchWasteItemPresenterFactory create(
      SearchModule module,
      Provider<Context> contextProvider,
      Provider<WasteRepository> wasteRepositoryProvider) {
    return new SearchModule_ProvideSearchWasteItemPresenterFactory(module, contextProvider, wasteRepositoryProvider);
  }

  /**
   * This static path is for callers that already hold both dependencies. It bypasses the providers
   * but keeps the null check.
   */
  public static ISearchWasteItemPresenter proxyProvideSearchWasteItemPresenter(SearchModule instance,
      Context context, WasteRepository wasteRepository) {
    return Preconditions.checkNotNull(
        instance.provideSearchWasteItemPresenter(context, wasteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
