/*
 * Wraps SearchModule.provideSearchAddressAdapter as a Dagger Factory, so each get() call asks the
 * module for a SearchAddressAdapter. Both get() and the static proxy method reject a null result
 * through Preconditions.checkNotNull, which throws a NullPointerException carrying the given
 * message.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger;

import ca.valvinor.torontowastewizard.presentation.search.adapter.SearchAddressAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchAddressAdapterFactory
    implements Factory<SearchAddressAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchAddressAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchAddressAdapter get() {
    return Preconditions.checkNotNull(
        module.provideSearchAddressAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchAddressAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchAddressAdapterFactory(module);
  }

  /**
   * This static variant skips the factory instance and calls the module passed in, with the same
   * null check.
   */
  public static SearchAddressAdapter proxyProvideSearchAddressAdapter(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchAddressAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
