/*
 * Lets the graph call AppModule.providePrefHelper. get takes SharedPreferences from its provider
 * and has the module wrap them in a PrefHelper, rejecting a null result.
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.SharedPreferences;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PrefHelper of AppModule.providePrefHelper, from SharedPreferences.
 */
public final class AppModule_ProvidePrefHelperFactory implements Factory<PrefHelper> {
  private final AppModule module;

  /**
   * Gives the preferences file named after the app's package and opened in private mode.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePrefHelperFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefHelper get() {
    // Each get builds a new PrefHelper. Because Android returns the same SharedPreferences for the
    // same name, separate helpers still read and write one store.
    return Preconditions.checkNotNull(module.providePrefHelper(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePrefHelperFactory create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePrefHelperFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link AppModule#providePrefHelper}.
   */
  public static PrefHelper proxyProvidePrefHelper(AppModule instance, SharedPreferences sharedPreferences) {
    // Wraps preferences already in hand, with the same null check as get.
    return Preconditions.checkNotNull(instance.providePrefHelper(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
