/*
 * Wraps SearchModule.provideSearchWasteItemAdapter as a Dagger Factory, so each get() call asks
 * the module for a SearchWasteItemAdapter. Both get() and the static proxy reject a null result
 * through Preconditions.checkNotNull, which throws a NullPointerException with the given message.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger;

import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchWasteItemAdapterFactory
    implements Factory<SearchWasteItemAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchWasteItemAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchWasteItemAdapter get() {
    return Preconditions.checkNotNull(
        module.provideSearchWasteItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchWasteItemAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchWasteItemAdapterFactory(module);
  }

  /**
   * This static variant calls the module instance passed in directly, with the same null check as
   * get().
   */
  public static SearchWasteItemAdapter proxyProvideSearchWasteItemAdapter(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchWasteItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
