/*
 * Robolectric tests of the Schedule tab and the address search, run against CityServer routes for
 * the map suggest and candidate lookups and against a calendar of four weeks. schedule launches
 * MainActivity with the notification-clicked flag, which opens it on Schedule. searchFrom clicks a
 * search button and answers the recorded SearchAddressActivity start with a parsed candidate, so
 * most tests never run the search screen itself. The companion builders produce the JSON that the
 * city servers return, and addressCandidate parses that JSON with Gson into the app's model.
 */
package ca.valvinor.torontowastewizard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsFragment
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderActivity
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity
import ca.valvinor.torontowastewizard.work.ReminderWorker
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The jobs of the Schedule tab: address search, schedule, default address, bin instructions, reminders. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    /**
     * The calendar entry uses the same key as CityServer's default empty calendar, and because the
     * given routes come later in the map, it replaces that default. Its weeks start 6 days ago and
     * 1, 8 and 15 days ahead; garbage is set in every week except the one 8 days ahead.
     */
    @get:Rule
    val city = CityServer(
        "/map/suggest" to """{"result":{"rows":[{"KEYSTRING":"1","ADDRESS":"100 Queen St W"},{"KEYSTRING":"2","ADDRESS":"12 Queen St E"}]}}""",
        "/map/findAddressCandidates" to """{"result":{"rows":[${candidate("100 Queen St W")}]}}""",
        "/v1/collection_calendar_${Calendar.getInstance().get(Calendar.YEAR)}.json" to
            "[${week(-6, garbage = true)},${week(1, garbage = true)},${week(8, garbage = false)},${week(15, garbage = true)}]"
    )

    @Before
    fun setUp() {
        // Matches the /v1/ prefix of the calendar path.
        appPrefs().setAPIVersion("v1")
    }

    /**
     * The notification-clicked flag makes MainActivity open on the Schedule tab.
     */
    private fun schedule(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(Constants.EXTRA_NOTIF_CLICKED, true)).setup().get()

    /** The address search as Schedule opens it, answered with the address chosen there. */
    private fun searchFrom(activity: MainActivity, button: Int, address: String = "100 Queen St W") {
        // The button is passed in because the search is started from the empty state's button or
        // from the search bar, depending on the test.
        activity.findViewById<View>(button).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchAddressActivity::class.java.name, search.intent.component!!.className)
        val chosen = Intent().putExtra(Constants.EXTRA_ADDRESS,
            addressCandidate(address))
        // The candidate comes back the way the search screen returns it: a successful result with
        // the address extra.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, chosen)
    }

    /** Schedule with no default address, after a search from its empty state. */
    private fun scheduleOfSearchedAddress(): MainActivity {
        val activity = schedule()
        // With no default address stored, Schedule first shows its empty state, and the search
        // starts from there.
        waitFor { activity.findViewById<View>(R.id.schedule_empty_layout)?.visibility == View.VISIBLE }
        searchFrom(activity, R.id.schedule_search_address)
        return activity
    }

    /**
     * Reads the area name from the first entry of the first area cursor.
     */
    private fun AddressCandidate.areaName() = AREACURSOR1!!.array[0].AREA_NAME

    /**
     * Header rows have item_header_text and bin rows have item_garbage_name, so the elvis operator
     * reads whichever view the row has.
     */
    private fun texts(list: RecyclerView) = list.rows().map {
        (it.findViewById<TextView>(R.id.item_header_text) ?: it.findViewById(R.id.item_garbage_name)).text.toString()
    }

    @Test
    fun addressSearchListsSuggestionsAndReturnsTheChosenCandidate() {
        val controller = Robolectric.buildActivity(SearchAddressActivity::class.java).setup()
        val search = controller.get()
        val results = search.findViewById<RecyclerView>(R.id.search_schedule_recycler_view)
        // The query is typed twice. The check below only needs a request for the second query to
        // have reached the server.
        search.findViewById<EditText>(R.id.search_bar_edit_text).setText("qu")
        search.findViewById<EditText>(R.id.search_bar_edit_text).setText("queen")
        waitFor { results.adapter!!.itemCount == 2 }
        // The recorded requests are drained in order, looking for one whose query string holds the
        // second search.
        assertTrue((0 until city.server.requestCount).any { city.server.takeRequest().path.contains("searchString=queen") })

        results.rows()[0].performClick()
        waitFor { search.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val chosen = shadowOf(search).resultIntent.getSerializableExtra(Constants.EXTRA_ADDRESS) as AddressCandidate
        // The returned candidate is the one the findAddressCandidates route answers, so its area
        // name is Monday1.
        assertEquals("Monday1", chosen.areaName())

        // The dispatcher looks the route map up on each request, so removing the entry makes the
        // candidate lookup return 404 from now on.
        city.routes.remove("/map/findAddressCandidates")
        val failing = Robolectric.buildActivity(SearchAddressActivity::class.java).setup().get()
        failing.findViewById<EditText>(R.id.search_bar_edit_text).setText("queen")
        val rows = failing.findViewById<RecyclerView>(R.id.search_schedule_recycler_view)
        waitFor { rows.adapter!!.itemCount == 2 }
        rows.rows()[1].performClick()
        // A failed candidate lookup shows the error toast and leaves the search screen open.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_message_addr_candidates) }
        assertFalse(failing.isFinishing)

        // Changed in place as well. Suggestions with no rows bring up the no-address view.
        city.routes["/map/suggest"] = """{"result":{"rows":[]}}"""
        failing.findViewById<EditText>(R.id.search_bar_edit_text).setText("nowhere")
        waitFor { failing.findViewById<View>(R.id.search_schedule_no_address_primary).visibility == View.VISIBLE }
    }

    @Test
    fun searchedAddressShowsTwoWeeksAndCanBecomeTheDefault() {
        val activity = scheduleOfSearchedAddress()
        val list = activity.findViewById<RecyclerView>(R.id.schedule_list)
        // Six rows: two week headers at positions 0 and 3, each followed by two bins.
        waitFor { list.adapter!!.itemCount == 6 }
        // With the headers removed, the first week reads garbage and green bin, and the second
        // reads blue bin and green bin. That matches the weeks starting 1 and 8 days ahead, since
        // in the second of these garbage is false and so recycling is true.
        assertEquals(listOf("garbage", "green bin", "blue bin", "green bin"), texts(list).filterIndexed { i, _ -> i != 0 && i != 3 })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.schedule_set_default_layout).visibility)

        activity.findViewById<View>(R.id.schedule_set_default_yes).performClick()
        // Once the address is the default, the remove-default button is shown.
        waitFor { activity.findViewById<View>(R.id.schedule_remove_default).visibility == View.VISIBLE }

        val reopened = schedule()
        // A new MainActivity shows the stored default address without any search.
        waitFor { reopened.findViewById<TextView>(R.id.schedule_address)?.text == "100 Queen St W" }
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.schedule_remove_default).visibility)

        searchFrom(reopened, R.id.schedule_search, "12 King St E")
        waitFor { reopened.findViewById<View>(R.id.schedule_set_default_layout).visibility == View.VISIBLE }
        reopened.findViewById<View>(R.id.schedule_set_default_yes).performClick()
        // When a default already exists, choosing yes for another address asks for confirmation in
        // a dialog first.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming replaces the default with the new address.
        waitFor { reopened.findViewById<TextView>(R.id.schedule_address).text == "12 King St E" &&
            reopened.findViewById<View>(R.id.schedule_remove_default).visibility == View.VISIBLE }

        reopened.findViewById<View>(R.id.schedule_remove_default).performClick()
        // Removing the default brings back the empty state.
        waitFor { reopened.findViewById<View>(R.id.schedule_empty_layout).visibility == View.VISIBLE }
    }

    @Test
    fun decliningTheDefaultIsRemembered() {
        val activity = scheduleOfSearchedAddress()
        waitFor { activity.findViewById<View>(R.id.schedule_set_default_layout).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.schedule_set_default_no).performClick()
        // Choosing no hides the prompt at once.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.schedule_set_default_layout).visibility)
        searchFrom(activity, R.id.schedule_search)
        waitFor { activity.findViewById<RecyclerView>(R.id.schedule_list).adapter!!.itemCount == 6 }
        // After a later search shows the schedule again, the prompt stays hidden, so the choice is
        // remembered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.schedule_set_default_layout).visibility)
    }

    @Test
    fun binRowOpensItsInstructionsWithTheGarbageTagsLink() {
        val activity = scheduleOfSearchedAddress()
        val list = activity.findViewById<RecyclerView>(R.id.schedule_list)
        waitFor { list.adapter!!.itemCount == 6 }
        list.adapter!!.notifyDataSetChanged()
        list.getChildAt(1).performClick()

        // Row 0 is the first week's header, so row 1 is its garbage row.
        list.rows()[1].performClick()
        // The instructions sheet is held by a child fragment manager of one of the activity's
        // fragments, so the wait searches every child list.
        waitFor { activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is BinInstructionsFragment } } }
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BinInstructionsFragment>().single().requireView()
        assertEquals("Garbage instructions", sheet.findViewById<TextView>(R.id.bin_instructions_title).text)
        val lines = sheet.findViewById<RecyclerView>(R.id.bin_instructions_recycler_view).rows()
            .map { it.findViewById<TextView>(R.id.item_bin_instruction_text_view).text }
        // Garbage has five instruction lines; the last one holds the link to the garbage tags
        // page.
        assertEquals(5, lines.size)
        val tags = lines[4] as Spanned
        // The only clickable span in that line opens the garbage tags page.
        tags.getSpans(0, tags.length, ClickableSpan::class.java).single().onClick(sheet)
        assertEquals(app.getString(R.string.garbage_tags_url), shadowOf(activity).nextStartedActivity.dataString)

        sheet.findViewById<View>(R.id.bin_instructions_link).performClick()
        // The sheet's link button opens the garbage bin instructions page.
        assertEquals(app.getString(R.string.bin_instructions_garbage_bin_link), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun reminderChoicesAreSavedScheduledAndShownOnSchedule() {
        val activity = scheduleOfSearchedAddress()
        waitFor { activity.findViewById<View>(R.id.schedule_set_default_layout).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.schedule_set_default_yes).performClick()
        val reminderText = activity.findViewById<TextView>(R.id.schedule_reminder)
        // Once the default is set, Schedule shows that reminders are off.
        waitFor { reminderText.text == app.getString(R.string.schedule_reminders_off) }

        reminderText.performClick()
        val open = shadowOf(activity).nextStartedActivityForResult
        // The reminder screen is built from the recorded for-result intent.
        val reminders = Robolectric.buildActivity(ReminderActivity::class.java, open.intent).setup().get()
        val grid = reminders.findViewById<RecyclerView>(R.id.reminder_recycler_view)
        // Six reminder choices are listed; the first is selected before saving.
        waitFor { grid.adapter!!.itemCount == 6 }
        grid.rows()[0].performClick()
        reminders.findViewById<View>(R.id.reminder_save_button).performClick()

        assertTrue(reminders.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reminders).resultCode)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ReminderWorker.tag).get()
        // Saving leaves one enqueued unique ReminderWorker work item.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // The result is handed back to Schedule by hand, and Schedule then shows that reminders
        // are on.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, null)
        waitFor { reminderText.text == app.getString(R.string.schedule_reminders_on) }
    }

    companion object {
        /**
         * The single area that every candidate uses. Its name Monday1 matches the calendar field
         * that week writes.
         */
        private const val AREA = """{"AREA_NAME":"Monday1","AREA_DESC":"Monday","TYPE_DESCRIPTION":"Waste","AREA_SHORT_CODE":"M1","AREA_ID":1,"AREA_LONG_CODE":"Monday1","AREA_TYPE":"RESW"}"""

        /**
         * Both area cursors hold the same area.
         */
        fun candidate(address: String) =
            """{"ADDRESS_FULL":"$address","LATITUDE":43.65,"LONGITUDE":-79.38,"AREACURSOR1":{"array":[$AREA]},"AREACURSOR2":{"array":[$AREA]}}"""

        /** The candidate the map API answers, as the app reads it. */
        fun addressCandidate(address: String): AddressCandidate = Gson().fromJson(candidate(address), AddressCandidate::class.java)

        /**
         * The start date is today moved by daysFromNow and formatted as year-month-day. Recycling
         * is always the opposite of garbage, and the green bin is always set.
         */
        fun week(daysFromNow: Int, garbage: Boolean): String {
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysFromNow) }
            return """{"week_starting":"${SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(day.time)}","calendar":"Monday1",
                "garbage":$garbage,"recycling":${!garbage},"green_bin":true,"yard_waste":false,"christmas_tree":false}"""
        }
    }
}
