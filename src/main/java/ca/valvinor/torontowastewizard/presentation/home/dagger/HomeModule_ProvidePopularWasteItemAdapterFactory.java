/*
 * Supplies the popular waste item adapter by delegating to the module's no-argument
 * providePopularWasteItemAdapter, with no dependencies of its own. get() and the static proxy both
 * make that call and throw NullPointerException if it returns null.
 */
package ca.valvinor.torontowastewizard.presentation.home.dagger;

import ca.valvinor.torontowastewizard.presentation.home.adapter.PopularWasteItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidePopularWasteItemAdapterFactory implements Factory<PopularWasteItemAdapter>{
  private final HomeModule module;

  public HomeModule_ProvidePopularWasteItemAdapterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public PopularWasteItemAdapter get() {  
    // Each get() calls the module again, so any reuse of one adapter instance is up to the module
    // method, not this factory.
    return Preconditions.checkNotNull(
        module.providePopularWasteItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvidePopularWasteItemAdapterFactory create(HomeModule module) {    
    return new HomeModule_ProvidePopularWasteItemAdapterFactory(module);
  }

  /**
   * Proxies {@link HomeModule#providePopularWasteItemAdapter()}.
   */
  public static PopularWasteItemAdapter proxyProvidePopularWasteItemAdapter(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePopularWasteItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
