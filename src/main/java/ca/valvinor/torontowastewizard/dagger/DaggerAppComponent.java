/*
 * Assembles the app's shared object graph and hands its parts to Android classes that cannot take
 * constructor arguments. A Builder collects three modules. The constructor then wires every
 * app-wide provider in dependency order, each wrapped by DoubleCheck so it creates its object on
 * the first get() and returns that same instance afterwards. Background classes such as the
 * reminder services, workers and boot receiver get their fields filled straight from those shared
 * providers. Each plus method builds a screen-level inner component that reads the outer providers
 * directly, so repositories, database and network objects are shared by every screen. Call order:
 * builder(), appModule(...), build(), then inject(...) or plus(...).
 */
package ca.valvinor.torontowastewizard.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ca.valvinor.torontowastewizard.data.api.APIHelper;
import ca.valvinor.torontowastewizard.data.api.APIService;
import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService;
import ca.valvinor.torontowastewizard.data.database.DbHelper;
import ca.valvinor.torontowastewizard.data.database.PrefHelper;
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository;
import ca.valvinor.torontowastewizard.data.repository.ImageRepository;
import ca.valvinor.torontowastewizard.data.repository.SettingsRepository;
import ca.valvinor.torontowastewizard.data.repository.VersionRepository;
import ca.valvinor.torontowastewizard.data.repository.WasteRepository;
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository;
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository;
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository;
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository;
import ca.valvinor.torontowastewizard.data.repository.source.ApplicationVersionSource;
import ca.valvinor.torontowastewizard.data.repository.source.ContactDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.DonationCenterDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.DropOffDepotDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.PrivacyDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.TermsDataSource;
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource;
import ca.valvinor.torontowastewizard.presentation.dropOff.DropOffFragment;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideAcceptedCategoryAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideAcceptedItemAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDonationCenterDetailPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDonationCenterPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDonationCentreListAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDropOffDepotAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDropOffDepotDetailPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideDropOffDepotPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule_ProvideOperationHourAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffSubComponent;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.DropOffDepotFragment;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.DropOffDepotFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.IDropOffDepotPresenter;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailActivity;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.IDropOffDepotDetailPresenter;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedCategoryActivity;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedCategoryActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter.DropOffFilterDepotFragment;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter.DropOffFilterDepotFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.DonationCenterFragment;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.DonationCenterFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.IDonationCenterPresenter;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailActivity;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.IDonationCenterDetailPresenter;
import ca.valvinor.torontowastewizard.presentation.home.HomeFragment;
import ca.valvinor.torontowastewizard.presentation.home.HomeFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.home.IHomePresenter;
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeComponent;
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeModule;
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeModule_ProvideHomePresenterFactory;
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeModule_ProvidePopularWasteItemAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.main.IMainPresenter;
import ca.valvinor.torontowastewizard.presentation.main.MainActivity;
import ca.valvinor.torontowastewizard.presentation.main.MainActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainComponent;
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainModule;
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainModule_ProvideFactory;
import ca.valvinor.torontowastewizard.presentation.notifications.INotificationsPresenter;
import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsFragment;
import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsComponent;
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsModule;
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsModule_ProvideNotificationsAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsModule_ProvideNotificationsPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.ISchedulePresenter;
import ca.valvinor.torontowastewizard.presentation.schedule.ScheduleFragment;
import ca.valvinor.torontowastewizard.presentation.schedule.ScheduleFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.schedule.adapter.ScheduleAdapter;
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsFragment;
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.IBinInstructionsPresenter;
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter.BinInstructionsAdapter;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleComponent;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvideReminderAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvideReminderPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvideScheduleAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvideSchedulePresenterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvidesBinInstructionsAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule_ProvidesBinInstructionsPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.IReminderPresenter;
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderActivity;
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter.ReminderAdapter;
import ca.valvinor.torontowastewizard.presentation.search.address.ISearchAddressPresenter;
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity;
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchComponent;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule_ProvideSearchAddressAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule_ProvideSearchAddressPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule_ProvideSearchWasteItemAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule_ProvideSearchWasteItemPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.search.item.ISearchWasteItemPresenter;
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemActivity;
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.settings.SettingsFragment;
import ca.valvinor.torontowastewizard.presentation.settings.SettingsFragment_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactActivity;
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.settings.contact.IContactPresenter;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule_ProvideContactAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule_ProvideContactPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule_ProvidePrivacyPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule_ProvideSettingsAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule_ProvideTermsPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsSubComponent;
import ca.valvinor.torontowastewizard.presentation.settings.privacy.IPrivacyPresenter;
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyActivity;
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.settings.terms.ITermsPresenter;
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsActivity;
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.start.SplashActivity;
import ca.valvinor.torontowastewizard.presentation.start.SplashActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.start.SplashPresenter;
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartModule;
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartModule_ProvideSplashPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartSubComponent;
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity;
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.waste.IWasteItemPresenter;
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity;
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity_MembersInjector;
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteModule;
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteModule_ProvideInstructionAdapterFactory;
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteModule_ProvideWasteItemPresenterFactory;
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteSubComponent;
import ca.valvinor.torontowastewizard.receiver.SampleBootReceiver;
import ca.valvinor.torontowastewizard.receiver.SampleBootReceiver_MembersInjector;
import ca.valvinor.torontowastewizard.service.ReminderJobService;
import ca.valvinor.torontowastewizard.service.ReminderJobService_MembersInjector;
import ca.valvinor.torontowastewizard.service.ReminderService;
import ca.valvinor.torontowastewizard.service.ReminderService_MembersInjector;
import ca.valvinor.torontowastewizard.work.OldReminderWorker;
import ca.valvinor.torontowastewizard.work.OldReminderWorker_MembersInjector;
import ca.valvinor.torontowastewizard.work.ReminderWorker;
import ca.valvinor.torontowastewizard.work.ReminderWorker_MembersInjector;
import ca.valvinor.torontowastewizard.work.WorkerService;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one DoubleCheck-wrapped provider per app-wide dependency. Every field is assigned exactly
 * once, in initialize, and never reassigned, so any consumer that reads a given field during the
 * component's life gets the same instance as every other consumer of it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Context comes from the AppModule passed to the builder. It feeds the reminder repository,
   * SharedPreferences, WorkerService, notifications repository, version source and several screen
   * presenters.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SupportSQLiteOpenHelper> provideSupportSQLiteOpenHelperProvider;

  /**
   * Needs both the SqlBrite and open-helper providers above, so its first get() also creates those
   * two if nothing has asked for them yet.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  /**
   * DbHelper sits on top of the BriteDatabase. It is the database handle passed to almost every
   * repository and data source below, so all of them share one database connection object.
   */
  private Provider<DbHelper> provideMyDBHelperProvider;

  private Provider<IReminderRepository> provideReminderRepositoryProvider;

  private Provider<Interceptor> provideAPIInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  /**
   * Combines the shared OkHttpClient and the Gson converter. APIService is created from it, so
   * every APIService call goes through the interceptor set on that client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<APIService> provideAPIServiceProvider;

  private Provider<APIHelper> provideAPIHelperProvider;

  private Provider<ICollectionScheduleRepository> provideScheduleRepositoryProvider;

  /**
   * Unlike APIService, this map service is given only the Gson converter factory, not the shared
   * OkHttpClient or Retrofit, so the API interceptor is not wired into it here.
   */
  private Provider<APIMapService> provideTorontoMapAPIProvider;

  private Provider<ISearchAddressRepository> provideSearchAddressRepositoryProvider;

  /**
   * Needs only the Context. The same WorkerService instance goes to ReminderWorker,
   * SampleBootReceiver, MainActivity and the reminder presenter.
   */
  private Provider<WorkerService> providesWorkerServiceProvider;

  private Provider<INotificationsRepository> provideNotificationsRepositoryProvider;

  private Provider<VersionRepository> provideVersionRepositoryProvider;

  private Provider<WasteItemDataSource> provideWasteItemDataSourceProvider;

  private Provider<WasteRepository> provideWasteRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<ContactDataSource> provideContactDataSourceProvider;

  private Provider<PrivacyDataSource> providePrivacyDataSourceProvider;

  private Provider<TermsDataSource> provideTermsDataSourceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * PrefHelper wraps the single SharedPreferences instance. It is injected into the schedule
   * repository, APIHelper, several data sources and a few screens directly.
   */
  private Provider<PrefHelper> providePrefHelperProvider;

  private Provider<ApplicationVersionSource> providesApplicationVersionSourceProvider;

  /**
   * Comes from DropOffFilterModule and is app-scoped, so DropOffFilterDepotFragment and
   * DonationCenterFragment both receive the very same adapter object rather than one each.
   */
  private Provider<DonationTypeAdapter> provideDonationTypeAdapterProvider;

  private Provider<DropOffDepotDataSource> provideDropOffDepotDataSourceProvider;

  private Provider<DonationCenterDataSource> provideDonationCenterDataSourceProvider;

  private Provider<DropOffRepository> provideDropOffRepositoryProvider;

  private Provider<ImageRepository> provideImageRepositoryProvider;

  /**
   * Private, so it can only be reached through Builder.build(), which guarantees that all three
   * modules are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. appModule must be set on it before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps factories in DoubleCheck; no app object is created yet, since creation waits for
   * the first get(). Each create call captures the provider fields it is passed by value at that
   * moment. Any field must therefore be assigned above the first line that passes it, or the
   * factory would hold null. For example, the SharedPreferences and PrefHelper providers are set
   * before the schedule repository, which needs PrefHelper. This order differs from the field
   * declaration order.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes later get() calls return the first Context produced, even if several
    // threads ask at once.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideSqlBriteProvider = DoubleCheck.provider(AppModule_ProvideSqlBriteFactory.create(builder.appModule));
    this.provideSupportSQLiteOpenHelperProvider = DoubleCheck.provider(AppModule_ProvideSupportSQLiteOpenHelperFactory.create(builder.appModule));
    // Passes the two provider objects, not their values. The first get() on this provider
    // therefore resolves SqlBrite and the open helper lazily, and builds each only once.
    this.provideBriteDatabaseProvider = DoubleCheck.provider(AppModule_ProvideBriteDatabaseFactory.create(builder.appModule, provideSqlBriteProvider, provideSupportSQLiteOpenHelperProvider));
    this.provideMyDBHelperProvider = DoubleCheck.provider(AppModule_ProvideMyDBHelperFactory.create(builder.appModule, provideBriteDatabaseProvider));
    // First use of repositoryModule. Builder.build has filled in a default RepositoryModule if
    // none was given, so builder.repositoryModule is never null here.
    this.provideReminderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReminderRepositoryFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideContextProvider));
    this.provideAPIInterceptorProvider = DoubleCheck.provider(AppModule_ProvideAPIInterceptorFactory.create(builder.appModule));
    // The client is built around the interceptor provider above. Every object created from the
    // shared Retrofit uses this one client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideAPIInterceptorProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideGsonConverterFactoryFactory.create(builder.appModule));
    // Depends on both the client and converter providers, which are already assigned on the lines
    // above.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, provideOkHttpClientProvider, provideGsonConverterFactoryProvider));
    // APIService is derived from the single Retrofit instance, so each consumer of APIService
    // shares that Retrofit's base configuration.
    this.provideAPIServiceProvider = DoubleCheck.provider(AppModule_ProvideAPIServiceFactory.create(builder.appModule, provideRetrofitProvider));
    // Moved ahead of the schedule repository because that repository takes PrefHelper. The
    // PrefHelper provider in turn needs this SharedPreferences provider, which needs Context.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider));
    this.providePrefHelperProvider = DoubleCheck.provider(AppModule_ProvidePrefHelperFactory.create(builder.appModule, provideSharedPreferencesProvider));
    // The schedule repository talks to APIService directly rather than through APIHelper. It also
    // shares the same DbHelper as the reminder repository.
    this.provideScheduleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, provideAPIServiceProvider, providePrefHelperProvider, provideMyDBHelperProvider));
    // Reuses the converter factory provider, so the map service and Retrofit share one
    // GsonConverterFactory instance.
    this.provideTorontoMapAPIProvider = DoubleCheck.provider(AppModule_ProvideTorontoMapAPIFactory.create(builder.appModule, provideGsonConverterFactoryProvider));
    // Pairs the map service with DbHelper. Reminder services, workers and the schedule and search
    // screens all receive this one repository instance.
    this.provideSearchAddressRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchAddressRepositoryFactory.create(builder.repositoryModule, provideTorontoMapAPIProvider, provideMyDBHelperProvider));
    this.providesWorkerServiceProvider = DoubleCheck.provider(AppModule_ProvidesWorkerServiceFactory.create(builder.appModule, provideContextProvider));
    // APIHelper wraps APIService together with PrefHelper. It must be assigned before the
    // notifications, version, data-source and image providers below, which all take it.
    this.provideAPIHelperProvider = DoubleCheck.provider(AppModule_ProvideAPIHelperFactory.create(builder.appModule, provideAPIServiceProvider, providePrefHelperProvider));
    // Takes four dependencies. The first get() may therefore trigger creation of APIHelper,
    // APIService, Retrofit, the client, PrefHelper, SharedPreferences, DbHelper and Context, each
    // only if it does not already exist.
    this.provideNotificationsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNotificationsRepositoryFactory.create(builder.repositoryModule, provideAPIHelperProvider, providePrefHelperProvider, provideMyDBHelperProvider, provideContextProvider));
    // Used only by the splash presenter in this component.
    this.provideVersionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideVersionRepositoryFactory.create(builder.repositoryModule, providePrefHelperProvider, provideAPIHelperProvider));
    // Each of the data sources that follow takes the same trio of DbHelper, APIHelper and
    // PrefHelper.
    this.provideWasteItemDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideWasteItemDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    // The waste repository takes the data source provider plus DbHelper, so the data source line
    // above must run first.
    this.provideWasteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWasteRepositoryFactory.create(builder.repositoryModule, provideWasteItemDataSourceProvider, provideMyDBHelperProvider));
    // The contact, privacy and terms sources below exist only to feed the settings repository
    // assembled a few lines further down.
    this.provideContactDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideContactDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    this.providePrivacyDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvidePrivacyDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    this.provideTermsDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideTermsDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    // Reads from Context only; it is the fourth input of the settings repository.
    this.providesApplicationVersionSourceProvider = DoubleCheck.provider(RepositoryModule_ProvidesApplicationVersionSourceFactory.create(builder.repositoryModule, provideContextProvider));
    // Needs all four source providers above to be assigned already. Contact, privacy and terms
    // presenters and SettingsFragment all get this one repository.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory.create(builder.repositoryModule, provideContactDataSourceProvider, providePrivacyDataSourceProvider, provideTermsDataSourceProvider, providesApplicationVersionSourceProvider));
    // The only use of dropOffFilterModule. That module is defaulted in build() when unset, so this
    // line never receives null.
    this.provideDonationTypeAdapterProvider = DoubleCheck.provider(DropOffFilterModule_ProvideDonationTypeAdapterFactory.create(builder.dropOffFilterModule));
    this.provideDropOffDepotDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideDropOffDepotDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    this.provideDonationCenterDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideDonationCenterDataSourceFactory.create(builder.repositoryModule, provideMyDBHelperProvider, provideAPIHelperProvider, providePrefHelperProvider));
    // Combines the depot and donation-centre data sources with DbHelper. All four drop-off
    // presenters receive this same repository.
    this.provideDropOffRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDropOffRepositoryFactory.create(builder.repositoryModule, provideDropOffDepotDataSourceProvider, provideDonationCenterDataSourceProvider, provideMyDBHelperProvider));
    // The image repository depends on nothing but APIHelper. Only the waste item presenter uses
    // it.
    this.provideImageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideImageRepositoryFactory.create(builder.repositoryModule, provideAPIHelperProvider));
  }

  /**
   * Public entry point for filling a ReminderService's fields; it delegates to the private helper,
   * which returns the instance it was given.
   */
  @Override
  public void inject(ReminderService reminderService) {
    injectReminderService(reminderService);
  }

  @Override
  public void inject(ReminderJobService reminderJobService) {
    injectReminderJobService(reminderJobService);
  }

  /**
   * Gets the same three repositories as ReminderService but no PrefHelper or WorkerService.
   */
  @Override
  public void inject(OldReminderWorker oldReminderWorker) {
    injectOldReminderWorker(oldReminderWorker);
  }

  @Override
  public void inject(ReminderWorker reminderWorker) {
    injectReminderWorker(reminderWorker);
  }

  /**
   * Parameter name differs from the type, but the target is a SampleBootReceiver, and only its
   * WorkerService field is filled.
   */
  @Override
  public void inject(SampleBootReceiver reminderBootReceiver) {
    injectSampleBootReceiver(reminderBootReceiver);
  }

  /**
   * Every plus call builds a new subcomponent and nothing is cached here. Calling plus twice
   * yields two independent subcomponents, although both read the same outer app-wide providers.
   */
  @Override
  public StartSubComponent plus(StartModule startModule) {
    return new StartSubComponentImpl(startModule);
  }

  @Override
  public MainComponent plus(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public HomeComponent plus(HomeModule homeModule) {
    return new HomeComponentImpl(homeModule);
  }

  @Override
  public SearchComponent plus(SearchModule searchModule) {
    return new SearchComponentImpl(searchModule);
  }

  @Override
  public SettingsSubComponent plus(SettingsModule settingsModule) {
    return new SettingsSubComponentImpl(settingsModule);
  }

  /**
   * The schedule subcomponent is the only one that caches its own presenters and adapters, so its
   * lifetime controls how long those are reused.
   */
  @Override
  public ScheduleComponent plus(ScheduleModule scheduleModule) {
    return new ScheduleComponentImpl(scheduleModule);
  }

  @Override
  public DropOffSubComponent plus(DropOffModule dropOffModule) {
    return new DropOffSubComponentImpl(dropOffModule);
  }

  @Override
  public WasteSubComponent plus(WasteModule wasteModule) {
    return new WasteSubComponentImpl(wasteModule);
  }

  @Override
  public NotificationsComponent plus(NotificationsModule notificationsModule) {
    return new NotificationsComponentImpl(notificationsModule);
  }

  /**
   * Each get() returns the shared singleton. On the first call anywhere in the app, the reminder
   * repository get() builds DbHelper and its database chain, and the next line's schedule
   * repository reuses that same DbHelper rather than making another.
   */
  private ReminderService injectReminderService(ReminderService instance) {
    ReminderService_MembersInjector.injectMReminderRepository(instance, provideReminderRepositoryProvider.get());
    ReminderService_MembersInjector.injectMCollectionScheduleRepository(instance, provideScheduleRepositoryProvider.get());
    ReminderService_MembersInjector.injectMSearchAddressRepository(instance, provideSearchAddressRepositoryProvider.get());
    return instance;
  }

  /**
   * Same three repositories as ReminderService, plus PrefHelper as a fourth field.
   */
  private ReminderJobService injectReminderJobService(ReminderJobService instance) {
    ReminderJobService_MembersInjector.injectMReminderRepository(instance, provideReminderRepositoryProvider.get());
    ReminderJobService_MembersInjector.injectMCollectionScheduleRepository(instance, provideScheduleRepositoryProvider.get());
    ReminderJobService_MembersInjector.injectMSearchAddressRepository(instance, provideSearchAddressRepositoryProvider.get());
    ReminderJobService_MembersInjector.injectPrefHelper(instance, providePrefHelperProvider.get());
    return instance;
  }

  private OldReminderWorker injectOldReminderWorker(OldReminderWorker instance) {
    OldReminderWorker_MembersInjector.injectMReminderRepository(instance, provideReminderRepositoryProvider.get());
    OldReminderWorker_MembersInjector.injectMCollectionScheduleRepository(instance, provideScheduleRepositoryProvider.get());
    OldReminderWorker_MembersInjector.injectMSearchAddressRepository(instance, provideSearchAddressRepositoryProvider.get());
    return instance;
  }

  /**
   * Adds the shared WorkerService to the three repositories, which is the same WorkerService the
   * boot receiver and MainActivity get.
   */
  private ReminderWorker injectReminderWorker(ReminderWorker instance) {
    ReminderWorker_MembersInjector.injectMReminderRepository(instance, provideReminderRepositoryProvider.get());
    ReminderWorker_MembersInjector.injectMCollectionScheduleRepository(instance, provideScheduleRepositoryProvider.get());
    ReminderWorker_MembersInjector.injectMSearchAddressRepository(instance, provideSearchAddressRepositoryProvider.get());
    ReminderWorker_MembersInjector.injectWorkerService(instance, providesWorkerServiceProvider.get());
    return instance;
  }

  /**
   * The receiver gets nothing but the WorkerService. Calling this before any other injection
   * creates the Context and WorkerService on demand.
   */
  private SampleBootReceiver injectSampleBootReceiver(SampleBootReceiver instance) {
    SampleBootReceiver_MembersInjector.injectWorkerService(instance, providesWorkerServiceProvider.get());
    return instance;
  }

  /**
   * Collects the modules that initialize reads. Only appModule is mandatory; the other two fall
   * back to no-argument instances in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private DropOffFilterModule dropOffFilterModule;

    private Builder() {
    }

    /**
     * Fails fast when appModule was never supplied, because nearly every provider chain starts
     * from it. The two optional modules are filled in with fresh instances when missing.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming the module class. This is the only way build() fails,
      // since the other modules are defaulted.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A default RepositoryModule is made with its no-argument constructor. A module set earlier
      // through repositoryModule(...) is kept as is.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (dropOffFilterModule == null) {
        this.dropOffFilterModule = new DropOffFilterModule();
      }
      // Passing this Builder lets initialize read all three module fields, which are now
      // guaranteed to be non-null.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws at once on a null argument, so a null module fails here
     * rather than later in build(). Calling the setter again simply replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; when never called, build() creates a default RepositoryModule. Null is rejected
     * immediately.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional; when never called, build() creates a default DropOffFilterModule. Null is rejected
     * immediately.
     */
    public Builder dropOffFilterModule(DropOffFilterModule dropOffFilterModule) {
      this.dropOffFilterModule = Preconditions.checkNotNull(dropOffFilterModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so it reads the outer component's providers directly and shares
   * their singletons. It adds only the StartModule of its own.
   */
  private final class StartSubComponentImpl implements StartSubComponent {
    private StartModule startModule;

    private StartSubComponentImpl(StartModule startModule) {
      initialize(startModule);
    }

    /**
     * Calls the module method on every call and stores nothing, so each SplashActivity injection
     * gets whatever the module returns for that call. The version repository passed in is the
     * app-wide instance.
     */
    private SplashPresenter getSplashPresenter() {
      return StartModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(startModule, provideVersionRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartModule startModule) {
      // Rejects a null module here, so the provider helpers above never see a null startModule.
      this.startModule = Preconditions.checkNotNull(startModule);
    }

    @Override
    public void inject(SplashActivity target) {
      injectSplashActivity(target);
    }

    @Override
    public void inject(TutorialActivity target) {
      injectTutorialActivity(target);
    }

    /**
     * The tutorial screen only needs PrefHelper; it receives no presenter.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectPrefHelper(instance, providePrefHelperProvider.get());
      return instance;
    }

    /**
     * PrefHelper is set before the presenter. Building the presenter triggers the version
     * repository chain, including PrefHelper and APIHelper, on first use.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPrefHelper(instance, providePrefHelperProvider.get());
      SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  /**
   * Main screen component; it adds only the MainModule to the outer graph.
   */
  private final class MainComponentImpl implements MainComponent {
    private MainModule mainModule;

    private MainComponentImpl(MainModule mainModule) {
      initialize(mainModule);
    }

    /**
     * Not cached: each call asks the module for a presenter built on the app-wide notifications
     * repository.
     */
    private IMainPresenter getIMainPresenter() {
      return MainModule_ProvideFactory.proxyProvide(mainModule, provideNotificationsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    /**
     * MainActivity receives the same WorkerService instance the reminder worker and boot receiver
     * use.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, getIMainPresenter());
      MainActivity_MembersInjector.injectWorkerService(instance, providesWorkerServiceProvider.get());
      return instance;
    }
  }

  /**
   * Home screen component; its presenter needs three outer repositories.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private HomeModule homeModule;

    private HomeComponentImpl(HomeModule homeModule) {
      initialize(homeModule);
    }

    /**
     * Resolves the waste, schedule and notifications repositories from the app-wide providers. On
     * first use this may create APIHelper, DbHelper and their dependencies.
     */
    private IHomePresenter getIHomePresenter() {
      return HomeModule_ProvideHomePresenterFactory.proxyProvideHomePresenter(homeModule, provideWasteRepositoryProvider.get(), provideScheduleRepositoryProvider.get(), provideNotificationsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
    }

    @Override
    public void inject(HomeFragment target) {
      injectHomeFragment(target);
    }

    /**
     * The popular-items adapter comes from the module on every injection, with no caching in this
     * component.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMPresenter(instance, getIHomePresenter());
      HomeFragment_MembersInjector.injectMPopularWasteItemAdapter(instance, HomeModule_ProvidePopularWasteItemAdapterFactory.proxyProvidePopularWasteItemAdapter(homeModule));
      return instance;
    }
  }

  /**
   * Serves both search screens from one SearchModule; each presenter also receives the app
   * Context.
   */
  private final class SearchComponentImpl implements SearchComponent {
    private SearchModule searchModule;

    private SearchComponentImpl(SearchModule searchModule) {
      initialize(searchModule);
    }

    /**
     * Pairs Context with the shared search-address repository, the same instance reminder services
     * and workers use.
     */
    private ISearchAddressPresenter getISearchAddressPresenter() {
      return SearchModule_ProvideSearchAddressPresenterFactory.proxyProvideSearchAddressPresenter(searchModule, provideContextProvider.get(), provideSearchAddressRepositoryProvider.get());
    }

    /**
     * Uses the app-wide waste repository, which HomeComponentImpl and WasteSubComponentImpl also
     * use.
     */
    private ISearchWasteItemPresenter getISearchWasteItemPresenter() {
      return SearchModule_ProvideSearchWasteItemPresenterFactory.proxyProvideSearchWasteItemPresenter(searchModule, provideContextProvider.get(), provideWasteRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
    }

    @Override
    public void inject(SearchAddressActivity target) {
      injectSearchAddressActivity(target);
    }

    @Override
    public void inject(SearchWasteItemActivity target) {
      injectSearchWasteItemActivity(target);
    }

    /**
     * Presenter first, then the adapter. Both come straight from module methods, so a second
     * injection into another SearchAddressActivity calls them again.
     */
    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      SearchAddressActivity_MembersInjector.injectMPresenter(instance, getISearchAddressPresenter());
      SearchAddressActivity_MembersInjector.injectMAdapter(instance, SearchModule_ProvideSearchAddressAdapterFactory.proxyProvideSearchAddressAdapter(searchModule));
      return instance;
    }

    private SearchWasteItemActivity injectSearchWasteItemActivity(SearchWasteItemActivity instance) {
      SearchWasteItemActivity_MembersInjector.injectMPresenter(instance, getISearchWasteItemPresenter());
      SearchWasteItemActivity_MembersInjector.injectMSearchWasteItemAdapter(instance, SearchModule_ProvideSearchWasteItemAdapterFactory.proxyProvideSearchWasteItemAdapter(searchModule));
      return instance;
    }
  }

  /**
   * Groups the settings fragment and its three detail screens. All of them draw from the single
   * app-wide settings repository.
   */
  private final class SettingsSubComponentImpl implements SettingsSubComponent {
    private SettingsModule settingsModule;

    private SettingsSubComponentImpl(SettingsModule settingsModule) {
      initialize(settingsModule);
    }

    /**
     * The contact, privacy and terms presenter helpers each pass the same settings repository
     * instance, so all three presenters read one shared repository.
     */
    private IContactPresenter getIContactPresenter() {
      return SettingsModule_ProvideContactPresenterFactory.proxyProvideContactPresenter(settingsModule, provideSettingsRepositoryProvider.get());
    }

    private IPrivacyPresenter getIPrivacyPresenter() {
      return SettingsModule_ProvidePrivacyPresenterFactory.proxyProvidePrivacyPresenter(settingsModule, provideSettingsRepositoryProvider.get());
    }

    private ITermsPresenter getITermsPresenter() {
      return SettingsModule_ProvideTermsPresenterFactory.proxyProvideTermsPresenter(settingsModule, provideSettingsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
    }

    @Override
    public void inject(SettingsFragment target) {
      injectSettingsFragment(target);
    }

    @Override
    public void inject(ContactActivity target) {
      injectContactActivity(target);
    }

    @Override
    public void inject(PrivacyActivity target) {
      injectPrivacyActivity(target);
    }

    @Override
    public void inject(TermsActivity target) {
      injectTermsActivity(target);
    }

    /**
     * SettingsFragment gets the repository itself rather than a presenter, along with an adapter
     * taken from the module.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMSettingsAdapter(instance, SettingsModule_ProvideSettingsAdapterFactory.proxyProvideSettingsAdapter(settingsModule));
      SettingsFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the contact screen needs an adapter. Privacy and terms screens receive only their
     * presenter.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      ContactActivity_MembersInjector.injectMPresenter(instance, getIContactPresenter());
      ContactActivity_MembersInjector.injectMContactAdapter(instance, SettingsModule_ProvideContactAdapterFactory.proxyProvideContactAdapter(settingsModule));
      return instance;
    }

    private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
      PrivacyActivity_MembersInjector.injectMPresenter(instance, getIPrivacyPresenter());
      return instance;
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      TermsActivity_MembersInjector.injectMPresenter(instance, getITermsPresenter());
      return instance;
    }
  }

  /**
   * Unlike the other subcomponents, this one wraps its presenters and adapters in DoubleCheck.
   * Within one ScheduleComponentImpl, repeated injections share one presenter and one adapter of
   * each kind; a new plus call starts a fresh set.
   */
  private final class ScheduleComponentImpl implements ScheduleComponent {
    private ScheduleModule scheduleModule;

    private Provider<ISchedulePresenter> provideSchedulePresenterProvider;

    private Provider<ScheduleAdapter> provideScheduleAdapterProvider;

    private Provider<ReminderAdapter> provideReminderAdapterProvider;

    private Provider<IReminderPresenter> provideReminderPresenterProvider;

    private Provider<BinInstructionsAdapter> providesBinInstructionsAdapterProvider;

    private Provider<IBinInstructionsPresenter> providesBinInstructionsPresenterProvider;

    private ScheduleComponentImpl(ScheduleModule scheduleModule) {
      initialize(scheduleModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScheduleModule scheduleModule) {
      // The module is checked first because every factory below is created with it.
      this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
      // Receives the outer provider objects rather than their values, so the search-address,
      // reminder and schedule repositories and Context are resolved only when this presenter is
      // first requested.
      this.provideSchedulePresenterProvider = DoubleCheck.provider(ScheduleModule_ProvideSchedulePresenterFactory.create(scheduleModule, provideSearchAddressRepositoryProvider, provideReminderRepositoryProvider, provideContextProvider, provideScheduleRepositoryProvider));
      this.provideScheduleAdapterProvider = DoubleCheck.provider(ScheduleModule_ProvideScheduleAdapterFactory.create(scheduleModule));
      this.provideReminderAdapterProvider = DoubleCheck.provider(ScheduleModule_ProvideReminderAdapterFactory.create(scheduleModule));
      // The reminder presenter combines the shared reminder repository with WorkerService.
      this.provideReminderPresenterProvider = DoubleCheck.provider(ScheduleModule_ProvideReminderPresenterFactory.create(scheduleModule, provideReminderRepositoryProvider, providesWorkerServiceProvider));
      this.providesBinInstructionsAdapterProvider = DoubleCheck.provider(ScheduleModule_ProvidesBinInstructionsAdapterFactory.create(scheduleModule));
      // The bin instructions presenter needs nothing but Context.
      this.providesBinInstructionsPresenterProvider = DoubleCheck.provider(ScheduleModule_ProvidesBinInstructionsPresenterFactory.create(scheduleModule, provideContextProvider));
    }

    @Override
    public void inject(ScheduleFragment target) {
      injectScheduleFragment(target);
    }

    @Override
    public void inject(ReminderActivity target) {
      injectReminderActivity(target);
    }

    @Override
    public void inject(BinInstructionsFragment target) {
      injectBinInstructionsFragment(target);
    }

    /**
     * The first injection creates the schedule presenter and adapter. Every later ScheduleFragment
     * injected through this same subcomponent reuses those two objects.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      ScheduleFragment_MembersInjector.injectMPresenter(instance, provideSchedulePresenterProvider.get());
      ScheduleFragment_MembersInjector.injectMAdapter(instance, provideScheduleAdapterProvider.get());
      return instance;
    }

    /**
     * Adapter first, then presenter, both taken from this subcomponent's cached providers.
     */
    private ReminderActivity injectReminderActivity(ReminderActivity instance) {
      ReminderActivity_MembersInjector.injectMAdapter(instance, provideReminderAdapterProvider.get());
      ReminderActivity_MembersInjector.injectMPresenter(instance, provideReminderPresenterProvider.get());
      return instance;
    }

    /**
     * The instructions adapter and presenter are each cached here, so one pair serves every
     * BinInstructionsFragment injected by this subcomponent.
     */
    private BinInstructionsFragment injectBinInstructionsFragment(BinInstructionsFragment instance) {
      BinInstructionsFragment_MembersInjector.injectInstructionsAdapter(instance, providesBinInstructionsAdapterProvider.get());
      BinInstructionsFragment_MembersInjector.injectBinPresenter(instance, providesBinInstructionsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Covers the drop-off container, depot list and detail, accepted categories and donation
   * centres. Its four presenters all use the shared drop-off repository, and none of them is
   * cached.
   */
  private final class DropOffSubComponentImpl implements DropOffSubComponent {
    private DropOffModule dropOffModule;

    private DropOffSubComponentImpl(DropOffModule dropOffModule) {
      initialize(dropOffModule);
    }

    /**
     * Each of the four presenter helpers below calls its module method anew and passes the
     * app-wide drop-off repository.
     */
    private IDropOffDepotPresenter getIDropOffDepotPresenter() {
      return DropOffModule_ProvideDropOffDepotPresenterFactory.proxyProvideDropOffDepotPresenter(dropOffModule, provideDropOffRepositoryProvider.get());
    }

    private IDropOffDepotDetailPresenter getIDropOffDepotDetailPresenter() {
      return DropOffModule_ProvideDropOffDepotDetailPresenterFactory.proxyProvideDropOffDepotDetailPresenter(dropOffModule, provideDropOffRepositoryProvider.get());
    }

    private IDonationCenterPresenter getIDonationCenterPresenter() {
      return DropOffModule_ProvideDonationCenterPresenterFactory.proxyProvideDonationCenterPresenter(dropOffModule, provideDropOffRepositoryProvider.get());
    }

    private IDonationCenterDetailPresenter getIDonationCenterDetailPresenter() {
      return DropOffModule_ProvideDonationCenterDetailPresenterFactory.proxyProvideDonationCenterDetailPresenter(dropOffModule, provideDropOffRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DropOffModule dropOffModule) {
      this.dropOffModule = Preconditions.checkNotNull(dropOffModule);
    }

    @Override
    public void inject(DropOffFragment target) {
      injectDropOffFragment(target);
    }

    @Override
    public void inject(DropOffFilterDepotFragment target) {
      injectDropOffFilterDepotFragment(target);
    }

    @Override
    public void inject(DropOffDepotFragment target) {
      injectDropOffDepotFragment(target);
    }

    @Override
    public void inject(DropOffDepotDetailActivity target) {
      injectDropOffDepotDetailActivity(target);
    }

    @Override
    public void inject(AcceptedCategoryActivity target) {
      injectAcceptedCategoryActivity(target);
    }

    @Override
    public void inject(DonationCenterFragment target) {
      injectDonationCenterFragment(target);
    }

    @Override
    public void inject(DonationCenterDetailActivity target) {
      injectDonationCenterDetailActivity(target);
    }

    /**
     * DropOffFragment has no fields to fill, so the instance is returned unchanged.
     */
    private DropOffFragment injectDropOffFragment(DropOffFragment instance) {
      return instance;
    }

    /**
     * Receives the app-scoped DonationTypeAdapter, the same object DonationCenterFragment gets.
     * Changes one screen makes to it are visible to the other.
     */
    private DropOffFilterDepotFragment injectDropOffFilterDepotFragment(DropOffFilterDepotFragment instance) {
      DropOffFilterDepotFragment_MembersInjector.injectMDonationTypeAdapter(instance, provideDonationTypeAdapterProvider.get());
      return instance;
    }

    /**
     * The depot adapter is made by the module on every injection, unlike the shared donation type
     * adapter.
     */
    private DropOffDepotFragment injectDropOffDepotFragment(DropOffDepotFragment instance) {
      DropOffDepotFragment_MembersInjector.injectMPresenter(instance, getIDropOffDepotPresenter());
      DropOffDepotFragment_MembersInjector.injectMAdapter(instance, DropOffModule_ProvideDropOffDepotAdapterFactory.proxyProvideDropOffDepotAdapter(dropOffModule));
      return instance;
    }

    /**
     * Injects the presenter, then two adapters. Each adapter comes from the module per injection.
     */
    private DropOffDepotDetailActivity injectDropOffDepotDetailActivity(
        DropOffDepotDetailActivity instance) {
      DropOffDepotDetailActivity_MembersInjector.injectMPresenter(instance, getIDropOffDepotDetailPresenter());
      DropOffDepotDetailActivity_MembersInjector.injectMOperationHourAdapter(instance, DropOffModule_ProvideOperationHourAdapterFactory.proxyProvideOperationHourAdapter(dropOffModule));
      DropOffDepotDetailActivity_MembersInjector.injectMAcceptedCategoryAdapter(instance, DropOffModule_ProvideAcceptedCategoryAdapterFactory.proxyProvideAcceptedCategoryAdapter(dropOffModule));
      return instance;
    }

    /**
     * The accepted-items screen gets only an adapter, with no presenter.
     */
    private AcceptedCategoryActivity injectAcceptedCategoryActivity(AcceptedCategoryActivity instance) {
      AcceptedCategoryActivity_MembersInjector.injectMAcceptedItemAdapter(instance, DropOffModule_ProvideAcceptedItemAdapterFactory.proxyProvideAcceptedItemAdapter(dropOffModule));
      return instance;
    }

    /**
     * Mixes scopes: the presenter and centre list adapter come from this subcomponent per call,
     * while the donation type adapter is the app-wide singleton.
     */
    private DonationCenterFragment injectDonationCenterFragment(DonationCenterFragment instance) {
      DonationCenterFragment_MembersInjector.injectMPresenter(instance, getIDonationCenterPresenter());
      DonationCenterFragment_MembersInjector.injectMDonationTypeAdapter(instance, provideDonationTypeAdapterProvider.get());
      DonationCenterFragment_MembersInjector.injectMDonationCentreAdapter(instance, DropOffModule_ProvideDonationCentreListAdapterFactory.proxyProvideDonationCentreListAdapter(dropOffModule));
      return instance;
    }

    /**
     * The detail screen receives only a presenter built on the shared drop-off repository.
     */
    private DonationCenterDetailActivity injectDonationCenterDetailActivity(
        DonationCenterDetailActivity instance) {
      DonationCenterDetailActivity_MembersInjector.injectMPresenter(instance, getIDonationCenterDetailPresenter());
      return instance;
    }
  }

  /**
   * Waste item screen component; its presenter joins two app-wide repositories.
   */
  private final class WasteSubComponentImpl implements WasteSubComponent {
    private WasteModule wasteModule;

    private WasteSubComponentImpl(WasteModule wasteModule) {
      initialize(wasteModule);
    }

    /**
     * Passes the shared waste and image repositories. The image repository is used by no other
     * screen.
     */
    private IWasteItemPresenter getIWasteItemPresenter() {
      return WasteModule_ProvideWasteItemPresenterFactory.proxyProvideWasteItemPresenter(wasteModule, provideWasteRepositoryProvider.get(), provideImageRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WasteModule wasteModule) {
      this.wasteModule = Preconditions.checkNotNull(wasteModule);
    }

    @Override
    public void inject(WasteItemActivity target) {
      injectWasteItemActivity(target);
    }

    /**
     * Presenter first, then an instruction adapter that the module builds per injection.
     */
    private WasteItemActivity injectWasteItemActivity(WasteItemActivity instance) {
      WasteItemActivity_MembersInjector.injectMPresenter(instance, getIWasteItemPresenter());
      WasteItemActivity_MembersInjector.injectMInstructionAdapter(instance, WasteModule_ProvideInstructionAdapterFactory.proxyProvideInstructionAdapter(wasteModule));
      return instance;
    }
  }

  /**
   * Notifications screen component built on the shared notifications repository, the same instance
   * MainActivity's presenter uses.
   */
  private final class NotificationsComponentImpl implements NotificationsComponent {
    private NotificationsModule notificationsModule;

    private NotificationsComponentImpl(NotificationsModule notificationsModule) {
      initialize(notificationsModule);
    }

    /**
     * Not cached, so every NotificationsFragment injection asks the module again for its
     * presenter.
     */
    private INotificationsPresenter getINotificationsPresenter() {
      return NotificationsModule_ProvideNotificationsPresenterFactory.proxyProvideNotificationsPresenter(notificationsModule, provideNotificationsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
    }

    @Override
    public void inject(NotificationsFragment target) {
      injectNotificationsFragment(target);
    }

    /**
     * Here the adapter is injected before the presenter, the reverse of most other screens.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectNotificationsAdapter(instance, NotificationsModule_ProvideNotificationsAdapterFactory.proxyProvideNotificationsAdapter(notificationsModule));
      NotificationsFragment_MembersInjector.injectNotificationsPresenter(instance, getINotificationsPresenter());
      return instance;
    }
  }
}
