/*
 * Robolectric tests that drive the Drop-off tab of MainActivity against CityServer, which serves
 * two depots and three donation centres made by the companion's depot and centre builders. Each
 * test opens the tab through dropOff, clicks views, and reads the intent that the activity's
 * shadow recorded as started. Where a test goes on into a detail or filter screen, it builds that
 * activity itself from the recorded intent, because Robolectric only records the start and does
 * not launch the screen. The JSON builders hold the fixed fields that the detail assertions
 * compare against, such as the street parts, coordinates, instructions and website.
 */
package ca.valvinor.torontowastewizard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.data.enums.DonationType
import ca.valvinor.torontowastewizard.data.enums.DropOffDepotAcceptedCategory
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedCategoryActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter.DropOffFilterDepotActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailActivity
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The jobs of the Drop-off tab: depots, donation centres and their filters, and their details. */
@RunWith(RobolectricTestRunner::class)
class DropOffJobsTest {
    /**
     * Depot order is Dufferin then Ingram, so row 0 of the depot list is Dufferin. The centres
     * differ only in their books and clothing flags: Thrift has both, Bikes has neither, and
     * Library has books only. Because bicycles is the negation of books, only Bikes accepts
     * bicycles. These flags are what the filter test counts on when it expects Thrift and Library
     * to remain.
     */
    @get:Rule
    val city = CityServer(
        "/v1/drop_off_depot.json" to "[${depot("Dufferin Depot", hhw = true)},${depot("Ingram Depot", hhw = false)}]",
        "/v1/donation_centre.json" to "[${centre("Thrift", books = true, clothing = true)},${centre("Bikes", books = false, clothing = false)}," +
            "${centre("Library", books = true, clothing = false)}]"
    )

    @Before
    fun setUp() {
        // Every route served above sits under the /v1/ prefix, and this stored version matches it.
        appPrefs().setAPIVersion("v1")
    }

    /**
     * The Drop-off fragment appears after the navigation click, so this waits for its tab layout
     * to exist before any test looks up views inside it.
     */
    private fun dropOff(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_drop_off).performClick()
        waitFor { activity.findViewById<View>(R.id.drop_off_tab_layout) != null }
        return activity
    }

    /**
     * Donation-centre rows reuse the drop_off_depot_name view id, so this helper reads both the
     * depot list and the centre list.
     */
    private fun names(list: RecyclerView) = list.rows().map { it.findViewById<TextView>(R.id.drop_off_depot_name).text.toString() }

    @Test
    fun searchedAddressBecomesThePlaceAndClearRemovesIt() {
        val activity = dropOff()
        activity.findViewById<View>(R.id.drop_off_search).performClick()
        // The search screen is not run. Its recorded start is answered below with receiveResult,
        // which is the path the real screen's result would take back into the tab.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchAddressActivity::class.java.name, search.intent.component!!.className)
        // The candidate is parsed from the same JSON the map server returns, so the tab receives
        // the model it would get from a real search.
        val address = ScheduleJobsTest.addressCandidate("100 Queen St W")
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(Constants.EXTRA_ADDRESS, address))

        // Once an address is set, the typed text shows it and the title and search-word views are
        // hidden; the clear button later restores all three.
        assertEquals("100 Queen St W", activity.findViewById<EditText>(R.id.search_bar_edit_text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.drop_off_title).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.drop_off_search_word).visibility)
        activity.findViewById<View>(R.id.drop_off_clear).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.drop_off_title).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.drop_off_search_word).visibility)
        assertEquals("", activity.findViewById<EditText>(R.id.search_bar_edit_text).text.toString())
    }

    @Test
    fun depotListOpensTheDetailAndItsAcceptedCategories() {
        val activity = dropOff()
        val list = activity.findViewById<RecyclerView>(R.id.drop_off_depot_list)
        // Two rows means both served depots have been loaded.
        waitFor { list.adapter!!.itemCount == 2 }
        list.rows()[0].performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(DropOffDepotDetailActivity::class.java.name, open.component!!.className)

        // The detail screen is built from the intent that the row click recorded, so it receives
        // whatever extras the list passed.
        val detail = Robolectric.buildActivity(DropOffDepotDetailActivity::class.java, open).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.depot_detail_name).text == "Dufferin Depot" }
        assertEquals("Use the west gate", detail.findViewById<TextView>(R.id.depot_detail_instructions).text)
        detail.findViewById<View>(R.id.depot_detail_address_copy).performClick()
        // The copied text joins street, city and postal code from the depot JSON with commas.
        assertEquals("1 Road, Toronto, M1M 1M1",
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.address_copy_succeeded), ShadowToast.getTextOfLatestToast())
        detail.findViewById<Button>(R.id.depot_detail_direction).performClick()
        // The directions intent ends with daddr set to the depot's lat and long strings.
        assertTrue(shadowOf(detail).nextStartedActivity.dataString!!.endsWith("daddr=43.7,-79.4"))

        val hours = detail.findViewById<RecyclerView>(R.id.depot_detail_operation_hours_list).rows()
        assertEquals(2, hours.size)
        val categories = detail.findViewById<RecyclerView>(R.id.depot_detail_accepted_categories_list)
        // The row is picked by its label rather than by position, so the order in which accepted
        // categories are listed does not matter. Tires is accepted because accept_tires is true
        // for every depot.
        val tires = categories.rows().first { it.findViewById<TextView>(R.id.waste_category_name).text == app.getString(R.string.drop_off_depot_accepted_category_tires) }
        tires.performClick()
        val accepted = Robolectric.buildActivity(AcceptedCategoryActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Rows that have no accepted_item_name view are skipped, so only item names are compared.
        val items = accepted.findViewById<RecyclerView>(R.id.waste_category_item_list).rows().mapNotNull {
            it.findViewById<TextView>(R.id.accepted_item_name)?.text?.toString()
        }
        // The expected names are the Dufferin tires array, which matches the depot opened above.
        assertEquals(app.resources.getStringArray(DropOffDepotAcceptedCategory.TIRES_DUFFERIN.itemNameArrayRes).toList(), items)
    }

    @Test
    fun donationCentresFollowTheChosenTypesOncePerCentre() {
        val activity = dropOff()
        val list = activity.findViewById<RecyclerView>(R.id.donation_center_list)
        // Three rows means all served centres are listed before any filter is chosen.
        waitFor { list.adapter!!.itemCount == 3 }
        activity.findViewById<View>(R.id.button_add_filters).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(DropOffFilterDepotActivity::class.java.name, open.component!!.className)

        // The controller is kept so the lifecycle can be driven below.
        val controller = Robolectric.buildActivity(DropOffFilterDepotActivity::class.java, open).setup()
        val filters = controller.get()
        val talkBack = shadowOf(filters.getSystemService(AccessibilityManager::class.java))
        // The shadow accessibility manager is switched on so that the announcements made on
        // selection are recorded and can be read back.
        talkBack.setEnabled(true)
        val types = filters.findViewById<RecyclerView>(R.id.donation_centres_filters)
        types.rows()[0].performClick()
        // A selection is announced as the type's name followed by the selected talkback string,
        // joined by one space.
        assertEquals("${app.getString(DonationType.values()[0].nameRes)} ${app.getString(R.string.selected_talkback)}",
            talkBack.sentAccessibilityEvents.last { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.text.single())
        types.rows()[1].performClick()
        // The screen is taken through pause, stop, restart and resume. The apply label must still
        // count the two chosen types afterwards, so the selection has to survive this cycle.
        controller.pause().stop().restart().resume()
        val apply = filters.findViewById<Button>(R.id.button_apply_filters)
        assertEquals(app.getString(R.string.donation_center_apply_filters, 2), apply.text)
        apply.performClick()
        assertTrue(filters.isFinishing)

        // The two chosen types leave two of the three centres; the test then checks that they keep
        // their served order.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Thrift", "Library"), names(list))
        assertEquals(app.getString(R.string.change_filters), activity.findViewById<Button>(R.id.button_add_filters).text)
        activity.findViewById<View>(R.id.donation_center_clear_filter).performClick()
        // Clearing the filter brings back all three centres.
        waitFor { list.adapter!!.itemCount == 3 }

        list.rows()[0].performClick()
        val detail = Robolectric.buildActivity(DonationCenterDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.donation_center_detail_name).text == "Thrift" }
        // The description is the desc field, which the builder prefixes with the centre's name.
        assertEquals("Thrift: Books and clothes", detail.findViewById<TextView>(R.id.donation_center_detail_description).text)
        detail.findViewById<View>(R.id.donation_center_detail_website).performClick()
        // The website is built from the lowercased name, so Thrift gets its own host.
        assertEquals("https://thrift.example.org", shadowOf(detail).nextStartedActivity.dataString)
    }

    companion object {
        /**
         * Only the name and the HHW flag vary. Every day gets both a reg_ and an hhw_
         * opening-hours field. Of the accept_ flags, only blue bin, garbage, tires and the given
         * HHW value are true.
         */
        fun depot(name: String, hhw: Boolean): String {
            val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
            val hours = days.joinToString(",") { """"reg_$it":"8-4","hhw_$it":"9-3"""" }
            return """{"name":"$name","street":"1 Road","city":"Toronto","postal_code":"M1M 1M1","special_notes":"Closed on holidays",
                $hours,"accept_blue_bin":true,"accept_electronic_waste":false,"accept_garbage":true,"accept_hhw":$hhw,
                "accept_metal":false,"accept_renovation":false,"accept_tires":true,"accept_yard_waste":false,
                "coordinates":{"lat":"43.7","long":"-79.4"},"instructions":"Use the west gate"}"""
        }

        /**
         * The website host is the lowercased name and bicycles is the opposite of books. Every
         * other category flag is false, so books and clothing are the only flags the filters can
         * tell apart, besides bicycles.
         */
        fun centre(name: String, books: Boolean, clothing: Boolean) =
            """{"name":"$name","address":"2 Street","city":"Toronto","website":"https://${name.lowercase()}.example.org",
                "desc":"$name: Books and clothes","bicycles":${!books},"books":$books,"clothing_and_accessories":$clothing,
                "electronics":false,"furniture":false,"pets":false,"reno":false,"sports":false,"tools":false,"vehicles":false,
                "coordinates":{"lat":"43.6","long":"-79.3"}}"""
    }
}
