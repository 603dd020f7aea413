/*
 * Builds the app-wide objects along two chains. On the database side, SqlBrite wraps the framework
 * SQLite helper and DbHelper uses the result. On the network side, the interceptor feeds
 * OkHttpClient, then Retrofit, then APIService, and APIHelper combines that with PrefHelper. Every
 * method is @Singleton, so the component makes each object once, on first request. The context
 * given to the constructor backs the Context binding and every resource string read here.
 */
package ca.valvinor.torontowastewizard.dagger

import android.content.Context
import android.content.SharedPreferences

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.APIInterceptor
import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.api.APIService
import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService
import ca.valvinor.torontowastewizard.data.database.DbDesign
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.work.WorkerService

import com.squareup.sqlbrite3.BriteDatabase
import com.squareup.sqlbrite3.SqlBrite

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import javax.inject.Singleton

/**
 * The app's shared services: the database, the data and map APIs (their base URLs are the
 * api_base_url and map_api_base_url settings), preferences and the reminder scheduler.
 */
@Module
class AppModule(private val context: Context) {

    /**
     * Exposes the constructor's context to the graph. TorontoWasteApp passes itself, so this is
     * the Application context.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideSqlBrite(): SqlBrite = SqlBrite.Builder().build()

    @Provides
    @Singleton
    fun provideSupportSQLiteOpenHelper(): SupportSQLiteOpenHelper {
        // Creates the open helper without opening the database. DbDesign, given as the callback,
        // is run on first open for the file named DbDesign.NAME.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(DbDesign.NAME)
                .callback(DbDesign())
                .build()
        )
    }

    @Provides
    @Singleton
    fun provideBriteDatabase(sqlBrite: SqlBrite, supportSQLiteOpenHelper: SupportSQLiteOpenHelper): BriteDatabase {
        // Query notifications from the wrapper are delivered on the io scheduler, off the main
        // thread.
        return sqlBrite.wrapDatabaseHelper(supportSQLiteOpenHelper, Schedulers.io())
    }

    @Provides
    @Singleton
    fun provideMyDBHelper(briteDatabase: BriteDatabase): DbHelper = DbHelper(briteDatabase)

    @Provides
    @Singleton
    fun provideAPIInterceptor(): Interceptor = APIInterceptor()

    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: Interceptor): OkHttpClient {
        // Every call made through this client passes the one interceptor bound above. Only
        // Retrofit for the data API is given this client.
        return OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        // The base URL is read from resources once, when the singleton is first built. Retrofit
        // rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Retrofit builds the interface proxy, so calls on APIService use the client and converters
     * set above.
     */
    @Provides
    @Singleton
    fun provideAPIService(retrofit: Retrofit): APIService = retrofit.create(APIService::class.java)

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Uses the injected Context, which provideContext makes the same object as the field. The
        // file is named after the package and opened in private mode.
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providePrefHelper(sharedPreferences: SharedPreferences): PrefHelper = PrefHelper(sharedPreferences)

    /**
     * The map API has its own Retrofit, without the data API's auth headers.
     */
    @Provides
    @Singleton
    fun provideTorontoMapAPI(gsonConverterFactory: GsonConverterFactory): APIMapService {
        // With no client set, Retrofit makes its own default one, so requests to the map API never
        // pass the bound Interceptor. The Gson converter is the only object shared with the data
        // API.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.map_api_base_url))
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(APIMapService::class.java)
    }

    @Provides
    @Singleton
    fun providesWorkerService(context: Context): WorkerService = WorkerService(context)

    @Provides
    @Singleton
    fun provideAPIHelper(apiService: APIService, prefHelper: PrefHelper): APIHelper = APIHelper(apiService, prefHelper)
}
