/*
 * Supplies a DropOffRepository by combining a DropOffDepotDataSource, a DonationCenterDataSource
 * and a DbHelper through RepositoryModule.provideDropOffRepository. The two data sources arrive as
 * providers like any other dependency, so this factory never builds them itself. get resolves all
 * three dependencies on each call, while the static proxy method takes them already resolved. A
 * null repository from the module is turned into an exception on both paths.
 */
package ca.valvinor.torontowastewizard.dagger;

import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.data.repository.source.DonationCenterDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.DropOffDepotDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDropOffRepositoryFactory implements Factory<DropOffRepository> {
  /**
   * Module whose provideDropOffRepository does the wiring of the three dependencies.
   */
  private final RepositoryModule module;

  /**
   * Provider for the depot data source.
   */
  private final Provider<DropOffDepotDataSource> dropOffDepotDataSourceProvider;

  /**
   * Provider for the donation-center data source.
   */
  private final Provider<DonationCenterDataSource> donationCenterDataSourceProvider;

  private final Provider<DbHelper> myDBHelperProvider;

  public RepositoryModule_ProvideDropOffRepositoryFactory(RepositoryModule module,
      Provider<DropOffDepotDataSource> dropOffDepotDataSourceProvider,
      Provider<DonationCenterDataSource> donationCenterDataSourceProvider,
      Provider<DbHelper> myDBHelperProvider) {
    this.module = module;
    this.dropOffDepotDataSourceProvider = dropOffDepotDataSourceProvider;
    this.donationCenterDataSourceProvider = donationCenterDataSourceProvider;
    this.myDBHelperProvider = myDBHelperProvider;
  }

  @Override
  public DropOffRepository get() {
    // Dependencies are requested left to right: depot source, donation-center source, then
    // DbHelper. Any creation work those providers do happens here, on every call, because no
    // result is kept. If the module returns null, checkNotNull throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(module.provideDropOffRepository(dropOffDepotDataSourceProvider.get(), donationCenterDataSourceProvider.get(), myDBHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper; provider order must match the constructor's parameters.
   */
  public static RepositoryModule_ProvideDropOffRepositoryFactory create(RepositoryModule module,
      Provider<DropOffDepotDataSource> dropOffDepotDataSourceProvider,
      Provider<DonationCenterDataSource> donationCenterDataSourceProvider,
      Provider<DbHelper> myDBHelperProvider) {
    return new RepositoryModule_ProvideDropOffRepositoryFactory(module, dropOffDepotDataSourceProvider, donationCenterDataSourceProvider, myDBHelperProvider);
  }

  /**
   * Passes caller-supplied instances straight to the module and applies the same null check.
   */
  public static DropOffRepository proxyProvideDropOffRepository(RepositoryModule instance,
      DropOffDepotDataSource dropOffDataSource, DonationCenterDataSource donationCenterDataSource,
      DbHelper myDBHelper) {
    return Preconditions.checkNotNull(instance.provideDropOffRepository(dropOffDataSource, donationCenterDataSource, myDBHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
