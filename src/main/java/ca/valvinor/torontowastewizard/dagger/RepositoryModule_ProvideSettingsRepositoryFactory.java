/*
 * Supplies a SettingsRepository by combining a ContactDataSource, a PrivacyDataSource, a
 * TermsDataSource and an ApplicationVersionSource through
 * RepositoryModule.provideSettingsRepository. The four sources arrive as providers, so how each is
 * built is decided by whoever calls create. get resolves all four on each call, while the static
 * proxy method accepts instances already resolved. A null repository from the module is rejected
 * on both paths.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;
import ca.valvinor.torontowastewizard.data.repository.source.ApplicationVersionSource;
import ca.valvinor.torontowastewizard.data.repository.source.ContactDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.PrivacyDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.TermsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  /**
   * Module whose provideSettingsRepository assembles the repository from the four sources.
   */
  private final RepositoryModule module;

  /**
   * Provider for the contact data source.
   */
  private final Provider<ContactDataSource> contactDataSourceProvider;

  /**
   * Provider for the privacy data source.
   */
  private final Provider<PrivacyDataSource> privacyDataSourceProvider;

  /**
   * Provider for the terms data source.
   */
  private final Provider<TermsDataSource> termsDataSourceProvider;

  /**
   * Provider for the application version source.
   */
  private final Provider<ApplicationVersionSource> applicationVersionSourceProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(RepositoryModule module,
      Provider<ContactDataSource> contactDataSourceProvider,
      Provider<PrivacyDataSource> privacyDataSourceProvider,
      Provider<TermsDataSource> termsDataSourceProvider,
      Provider<ApplicationVersionSource> applicationVersionSourceProvider) {
    this.module = module;
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.privacyDataSourceProvider = privacyDataSourceProvider;
    this.termsDataSourceProvider = termsDataSourceProvider;
    this.applicationVersionSourceProvider = applicationVersionSourceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Sources are requested left to right (contact, privacy, terms, application version). Whatever
    // creation work those providers do is repeated on every call, because this factory stores no
    // result. If the module returns null, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.provideSettingsRepository(contactDataSourceProvider.get(), privacyDataSourceProvider.get(), termsDataSourceProvider.get(), applicationVersionSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper; provider order must match the constructor's parameters or the wrong
   * source would reach each slot.
   */
  public static RepositoryModule_ProvideSettingsRepositoryFactory create(RepositoryModule module,
      Provider<ContactDataSource> contactDataSourceProvider,
      Provider<PrivacyDataSource> privacyDataSourceProvider,
      Provider<TermsDataSource> termsDataSourceProvider,
      Provider<ApplicationVersionSource> applicationVersionSourceProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(module, contactDataSourceProvider, privacyDataSourceProvider, termsDataSourceProvider, applicationVersionSourceProvider);
  }

  /**
   * Passes the four given sources straight to the module, keeping the same null check.
   */
  public static SettingsRepository proxyProvideSettingsRepository(RepositoryModule instance,
      ContactDataSource contactDataSource, PrivacyDataSource privacyDataSource,
      TermsDataSource termsDataSource, ApplicationVersionSource applicationVersionSource) {
    return Preconditions.checkNotNull(instance.provideSettingsRepository(contactDataSource, privacyDataSource, termsDataSource, applicationVersionSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
