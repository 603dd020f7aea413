/*
 * Tests the data layer through the same providers that AppModule supplies, talking to a local
 * server rule whose routes each test fills in. The repositories, DbHelper, PrefHelper and
 * NotificationDateParser are covered here: version checks and refresh flags, network-first and
 * database-first loading of waste items, search, collection-date windows, the default address,
 * date display and marking news as viewed. Streams that hop threads are read with awaitFirst or
 * waitFor, while direct database reads use blocking calls.
 */
package ca.valvinor.torontowastewizard.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ca.valvinor.torontowastewizard.CityServer
import ca.valvinor.torontowastewizard.appDbHelper
import ca.valvinor.torontowastewizard.awaitFirst
import ca.valvinor.torontowastewizard.dagger.AppModule
import ca.valvinor.torontowastewizard.dagger.RepositoryModule
import ca.valvinor.torontowastewizard.data.api.APIHelper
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
import ca.valvinor.torontowastewizard.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Starts with no routes; each test adds the paths it needs.
     */
    @get:Rule
    val city = CityServer()
    /**
     * The underlying server, read for the requests the code under test actually made.
     */
    private val server get() = city.server
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var dbHelper: DbHelper
    private lateinit var prefHelper: PrefHelper
    private lateinit var apiHelper: APIHelper

    /** The app's own providers, joined as DaggerAppComponent joins them. */
    @Before
    fun setUp() {
        val module = AppModule(context)
        dbHelper = appDbHelper(module)
        prefHelper = module.providePrefHelper(module.provideSharedPreferences(context))
        // Requests made below carry this version in their path (/v1/...) until a version check
        // stores another one.
        prefHelper.setAPIVersion("v1")
        val retrofit = module.provideRetrofit(
            module.provideOkHttpClient(module.provideAPIInterceptor()), module.provideGsonConverterFactory())
        apiHelper = module.provideAPIHelper(module.provideAPIService(retrofit), prefHelper)
    }

    /**
     * A new repository is built on each call, but it shares dbHelper, so rows saved in one call
     * are visible to the next.
     */
    private fun wasteRepository() = WasteRepository(WasteItemDataSource(dbHelper, apiHelper, prefHelper), dbHelper)

    @Test
    fun versionCheckStoresApiVersionAndRaisesChangedDataFlags() {
        city.routes["/version.json"] = """{"code":200,"message":"OK","data":"v2"}"""
        // waste_wizard is listed at version 3 and privacy at 0; the test expects only the waste
        // item refresh flag to be raised.
        city.routes["/v2/dataversion.json"] = """[{"endpoint":"waste_wizard.json","version":3},{"endpoint":"privacy.json","version":0}]"""

        assertTrue(VersionRepository(prefHelper, apiHelper).checkVersions().awaitFirst())

        assertEquals("v2", prefHelper.getAPIVersion())
        // Drains exactly the recorded requests, in order, so takeRequest never blocks waiting for
        // a request that was not made.
        val requests = (0 until server.requestCount).map { server.takeRequest() }
        assertTrue(requests.any { it.path == "/version.json" })
        // Exactly one request goes to the new version's path, which shows the stored "v2" is used
        // for the next call.
        val dataVersionRequest = requests.single { it.path == "/v2/dataversion.json" }
        // The auth header must be 64 lowercase hex characters.
        assertTrue(dataVersionRequest.getHeader("x-cot-mobile-auth")!!.matches(Regex("[0-9a-f]{64}")))
        assertTrue(prefHelper.getRefreshWasteItemDataFlag())
        assertFalse(prefHelper.getRefreshPrivacyDataFlag())
    }

    @Test
    fun networkFirstSavesTheListAndReadsBackTheRequestedType() {
        // The stored data version is set before loading, and the refresh flag must be down once
        // the network list is saved.
        prefHelper.setWasteItemDataVersion(3)
        city.routes += CityServer.WASTE_ITEMS

        val popular = wasteRepository().loadPopularWasteItemList().awaitFirst()

        assertEquals(listOf("Pizza box"), popular.map { it.name })
        assertFalse(prefHelper.getRefreshWasteItemDataFlag())
        // Both served items are saved, though only the popular one is returned.
        assertEquals(2, dbHelper.getWasteItemList().blockingFirst().size)
    }

    @Test
    fun databaseFirstWithAnEmptyTableFallsBackToTheNetwork() {
        city.routes += CityServer.WASTE_ITEMS

        val all = wasteRepository().loadWasteItemList().awaitFirst()

        assertEquals(listOf("Pizza box", "Battery"), all.map { it.name })
        // The empty table causes exactly one network fetch of the list.
        assertEquals(1, (0 until server.requestCount).count { server.takeRequest().path == "/v1/waste_wizard.json" })
    }

    @Test
    fun searchMatchesPartOfTheNameIgnoringCase() {
        dbHelper.saveWasteItemList(listOf(
            WasteItem("Tin can", "Blue Bin", "can.png", true, listOf("Rinse")),
            WasteItem("Battery", "HHW", "battery.png", false, listOf("Depot"))
        ))

        // "CAN" matches "Tin can" as a case-insensitive substring; "box" finds nothing because
        // only these two items are in the table.
        assertEquals(listOf("Tin can"), wasteRepository().searchWasteItemList("CAN").blockingFirst().map { it.name })
        assertTrue(wasteRepository().searchWasteItemList("box").blockingFirst().isEmpty())
    }

    @Test
    fun collectionDatesAreTheComingTwoWeeksOfTheCalendar() {
        // Returns today plus offset days, in the yyyy-MM-dd form used by week_starting.
        fun day(offset: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, offset)
            return SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(calendar.time)
        }
        fun week(offset: Int, calendar: String = "MondayNight") =
            CollectionDate(true, false, day(offset), false, true, calendar, false)
        // Offsets -4, 3, 10 and 17 on MondayNight, plus 10 on TuesdayNight. Only 3 and 10 fall
        // between today and 14 days ahead on that calendar.
        dbHelper.saveCollectionDate(listOf(week(-4), week(3), week(10, "TuesdayNight"), week(10), week(17)))

        // toList gathers every emission until the stream completes, not just the last one.
        val emitted = dbHelper.getCollectionsDatePerCalendar("MondayNight").toList().blockingGet()

        assertEquals(listOf(day(3), day(10)), emitted.last().map { it.week_starting })
        // Each emission keeps the dates found so far, and doesn't grow under a reader on another thread.
        assertEquals(listOf(1, 2), emitted.map { it.size })
    }

    @Test
    fun defaultAddressCarriesItsStoredAreaOnlyWhenOneIsStored() {
        assertNull(dbHelper.getDefaultAddress().blockingFirst().AREACURSOR1)
        // With no address saved, the area is null and no default is reported.
        assertFalse(dbHelper.isDefaultAddress().blockingFirst())

        val area = Area("MondayNight", "Monday night", "Waste Collection", "M1", 7, "MN1", "RESW")
        dbHelper.saveAddress(AddressCandidate(ADDRESS_FULL = "100 Queen St W", AREACURSOR1 = AREACURSOR(listOf(area)),
            AREACURSOR2 = AREACURSOR(listOf(area))), true)

        // The address was saved with the default flag set, so it is read back as the default.
        val stored = dbHelper.getDefaultAddress().blockingFirst()
        assertEquals("100 Queen St W", stored.ADDRESS_FULL)
        // The area read back equals the saved one field by field.
        assertEquals(area, stored.AREACURSOR1!!.array[0])
        assertTrue(dbHelper.isDefaultAddress().blockingFirst())
    }

    @Test
    fun notificationDatesReadAsOrdinalDayAndTwelveHourTime() {
        val parser = NotificationDateParser(context)

        // The day gets its ordinal suffix (3rd, 22nd, 23rd), and the hour is shown on a 12-hour
        // clock without a leading zero: 07:15 is 7:15am, 12:05 is 12:05pm and 23:00 is 11:00pm.
        assertEquals("March 3rd, 2020, at 7:15am", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2020-03-03T07:15")))
        assertEquals("March 22nd, 2020, at 12:05pm", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2020-03-22T12:05")))
        assertEquals("June 23rd, 2021, at 11:00pm", parser.parseMillisToDisplayDate(parser.parseRemoteDateToMillis("2021-06-23T23:00")))
        // A time on the current day is shown as "Today" plus the time, with no date.
        assertEquals("Today at 9:30am", parser.parseMillisToDisplayDate(
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) }.timeInMillis))
    }

    @Test
    fun newsViewedBeforeAnyIsStoredRecordsTheNewestOnceLoaded() {
        city.routes += CityServer.NOTIFICATIONS
        val repository = RepositoryModule().provideNotificationsRepository(apiHelper, prefHelper, dbHelper, context)
        // Subscribed before any notification has been loaded, so there is no newest date to record
        // yet.
        val viewed = repository.setViewNotifications().test()
        // Gives the subscription time to start before the load it must react to.
        Thread.sleep(300)
        repository.loadNotifications().blockingFirst()
        val newest = NotificationDateParser(context).parseRemoteDateToMillis("2020-03-03T07:15")
        // Ends early on an error; otherwise waits until the newest served notification's time
        // (2020-03-03T07:15) is stored as last viewed.
        waitFor { viewed.errorCount() > 0 || prefHelper.notificationLastViewed == newest }
        viewed.assertNoErrors()
    }
}
