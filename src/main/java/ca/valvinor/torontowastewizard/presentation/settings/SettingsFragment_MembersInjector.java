/*
 * Fills a SettingsFragment's adapter and repository fields from two Dagger Providers.
 * injectMembers calls each provider once and assigns the results directly to the fragment's
 * fields, so those fields cannot be private in the fragment. The static inject methods set a
 * single field from an instance the caller already holds, and neither method checks the value for
 * null.
 */
package ca.valvinor.torontowastewizard.presentation.settings;

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

  public SettingsFragment_MembersInjector(Provider<SettingsAdapter> mSettingsAdapterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.mSettingsAdapterProvider = mSettingsAdapterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  private final Provider<SettingsAdapter> mSettingsAdapterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsAdapter> mSettingsAdapterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsFragment_MembersInjector(mSettingsAdapterProvider,
        settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The adapter is assigned before the repository, so an exception from the adapter provider
    // leaves the repository field unset.
    injectMSettingsAdapter(instance, mSettingsAdapterProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectMSettingsAdapter(SettingsFragment instance,
      SettingsAdapter mSettingsAdapter) {
    instance.mSettingsAdapter = mSettingsAdapter;
  }

  public static void injectSettingsRepository(SettingsFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
