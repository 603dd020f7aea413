package ca.valvinor.torontowastewizard.data

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import ca.valvinor.torontowastewizard.awaitFirst
import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.api.APIService
import ca.valvinor.torontowastewizard.data.database.DbDesign
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.AREACURSOR
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.Area
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.data.repository.VersionRepository
import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.data.repository.notifications.NotificationDateParser
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource
import com.squareup.sqlbrite3.SqlBrite
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var dbHelper: DbHelper
    private lateinit var prefHelper: PrefHelper
    private lateinit var apiHelper: APIHelper

    private val wasteItems =
        """[{"item":"Tin can","category":"Blue Bin","image":"can.png","popular":true,"instructions":["Rinse"]},
            {"item":"Battery","category":"HHW","image":"battery.png","popular":false,"instructions":["Depot"]}]"""

    @Before
    fun setUp() {
        server.start()
        val openHelper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(DbDesign.NAME).callback(DbDesign()).build()
        )
        dbHelper = DbHelper(SqlBrite.Builder().build().wrapDatabaseHelper(openHelper, Schedulers.io()))
        prefHelper = PrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val apiService = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor(APIInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(APIService::class.java)
        apiHelper = APIHelper(apiService, prefHelper)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun wasteRepository() = WasteRepository(WasteItemDataSource(dbHelper, apiHelper, prefHelper), dbHelper)

    @Test
    fun versionCheckStoresApiVersionAndRaisesChangedDataFlags() {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"OK","data":"v2"}"""))
        server.enqueue(MockResponse().setBody(
            """[{"endpoint":"waste_wizard.json","version":3},{"endpoint":"privacy.json","version":0}]"""))

        assertTrue(VersionRepository(prefHelper, apiHelper).checkVersions().awaitFirst())

        assertEquals("v2", prefHelper.getAPIVersion())
        assertEquals("/version.json", server.takeRequest().path)
        val dataVersionRequest = server.takeRequest()
        assertEquals("/v2/dataversion.json", dataVersionRequest.path)
        assertTrue(dataVersionRequest.getHeader("x-cot-mobile-auth")!!.matches(Regex("[0-9a-f]{64}")))
        assertTrue(prefHelper.getRefreshWasteItemDataFlag())
        assertFalse(prefHelper.getRefreshPrivacyDataFlag())
    }

    @Test
    fun networkFirstSavesTheListAndReadsBackTheRequestedType() {
        prefHelper.setWasteItemDataVersion(3)
        server.enqueue(MockResponse().setBody(wasteItems))

        val popular = wasteRepository().loadPopularWasteItemList().awaitFirst()

        assertEquals(listOf("Tin can"), popular.map { it.name })
        assertFalse(prefHelper.getRefreshWasteItemDataFlag())
        assertEquals(2, dbHelper.getWasteItemList().blockingFirst().size)
    }

    @Test
    fun databaseFirstWithAnEmptyTableFallsBackToTheNetwork() {
        server.enqueue(MockResponse().setBody(wasteItems))

        val all = wasteRepository().loadWasteItemList().awaitFirst()

        assertEquals(listOf("Tin can", "Battery"), all.map { it.name })
        assertEquals(1, server.requestCount)
    }

    @Test
    fun searchMatchesPartOfTheNameIgnoringCase() {
        dbHelper.saveWasteItemList(listOf(
            WasteItem("Tin can", "Blue Bin", "can.png", true, listOf("Rinse")),
            WasteItem("Battery", "HHW", "battery.png", false, listOf("Depot"))
        ))

        assertEquals(listOf("Tin can"), wasteRepository().searchWasteItemList("CAN").blockingFirst().map { it.name })
        assertTrue(wasteRepository().searchWasteItemList("box").blockingFirst().isEmpty())
    }

    @Test
    fun collectionDatesAreTheComingTwoWeeksOfTheCalendar() {
        fun day(offset: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            return SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(calendar.time)
        }
        fun week(offset: Int, calendar: String = "MondayNight") =
            CollectionDate(true, false, day(offset), false, true, calendar, false)
        dbHelper.saveCollectionDate(listOf(week(-4), week(3), week(10, "TuesdayNight"), week(10), week(17)))

        val dates = dbHelper.getCollectionsDatePerCalendar("MondayNight").toList().blockingGet().last()

        assertEquals(listOf(day(3), day(10)), dates.map { it.week_starting })
    }

    @Test
    fun defaultAddressCarriesItsStoredAreaOnlyWhenOneIsStored() {
        assertNull(dbHelper.getDefaultAddress().blockingFirst().AREACURSOR1)
        assertFalse(dbHelper.isDefaultAddress().blockingFirst())

        val area = Area("MondayNight", "Monday night", "Waste Collection", "M1", 7, "MN1", "RESW")
        dbHelper.saveAddress(AddressCandidate(ADDRESS_FULL = "100 Queen St W", AREACURSOR1 = AREACURSOR(listOf(area)),
            AREACURSOR2 = AREACURSOR(listOf(area))), true)

        val stored = dbHelper.getDefaultAddress().blockingFirst()
        assertEquals("100 Queen St W", stored.ADDRESS_FULL)
        assertEquals(area, stored.AREACURSOR1!!.array[0])
        assertTrue(dbHelper.isDefaultAddress().blockingFirst())
    }

    @Test
    fun notificationDatesReadAsOrdinalDayAndTwelveHourTime() {
        val parser = NotificationDateParser(context)

        assertEquals("March 3rd, 2020, at 7:15am", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2020-03-03T07:15")))
        assertEquals("March 22nd, 2020, at 12:05pm", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2020-03-22T12:05")))
        assertEquals("June 23rd, 2021, at 11:00pm", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2021-06-23T23:00")))
        assertEquals("Today at 9:30am", parser.parseMillisToDisplayDate(
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) }.timeInMillis))
    }
}
