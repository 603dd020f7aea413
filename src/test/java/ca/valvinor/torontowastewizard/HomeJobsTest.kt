/*
 * Robolectric tests of MainActivity's tabs, the tutorial, the Home popular list, the waste-item
 * search and detail, and the News tab, with CityServer serving two waste items and two
 * notifications. main builds and sets up MainActivity and returns its controller, so a test can
 * recreate the activity or deliver a new intent to it. shown returns the fragment that currently
 * fills main_frame, which is how the tests tell which tab is showing. Screens that other screens
 * start are checked through the recorded intent, and are built by hand when the test continues
 * into them.
 */
package ca.valvinor.torontowastewizard

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ca.valvinor.torontowastewizard.databinding.ActivityMainBinding
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.home.HomeFragment
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsFragment
import ca.valvinor.torontowastewizard.presentation.schedule.ScheduleFragment
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemActivity
import ca.valvinor.torontowastewizard.presentation.settings.SettingsActivity
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs of the main screen, the tutorial, Home, the waste-item search and detail, and News. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Pizza box is the only popular item and its image is pizza.png, the one picture the server
     * has. Battery's image gets a 404. The first notification has content and a link; the second
     * has neither.
     */
    @get:Rule
    val city = CityServer(CityServer.WASTE_ITEMS, CityServer.NOTIFICATIONS)

    @Before
    fun setUp() {
        // Matches the /v1/ prefix of the served paths.
        appPrefs().setAPIVersion("v1")
    }

    /**
     * The default intent is a plain launch. Tests pass a different one to set extras such as the
     * notification-clicked flag.
     */
    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * The result is null while main_frame holds no fragment, which makes the is checks false until
     * a tab has been shown.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_frame)

    @Test
    fun mainTabsSwitchKeepTheirTabAndReturnHome() {
        // The controller is kept so the same activity can be recreated later in the test.
        val controller = main()
        val activity = controller.get()
        activity.findViewById<View>(R.id.navigation_schedule).performClick()
        waitFor { activity.shown() is ScheduleFragment }
        // The binding is looked up from a view inside the activity's layout. The selector views
        // mark the chosen tab: Schedule's is shown and Home's is hidden.
        val binding = DataBindingUtil.findBinding<ActivityMainBinding>(activity.findViewById(R.id.main_frame))!!
        assertEquals(View.VISIBLE, binding.navigationScheduleSelector.visibility)
        assertEquals(View.GONE, binding.navigationHomeSelector.visibility)

        // Recreating the activity, as a configuration change would, must leave the Schedule tab
        // showing.
        val recreated = controller.recreate().get()
        waitFor { recreated.shown() is ScheduleFragment }

        // The first back press returns from a tab to Home. A second back press on Home finishes
        // the activity.
        recreated.onBackPressed()
        waitFor { recreated.shown() is HomeFragment }
        recreated.onBackPressed()
        assertTrue(recreated.isFinishing)
    }

    @Test
    fun reminderNotificationOpensScheduleAlsoOnTheRunningScreen() {
        val notification = Intent(app, MainActivity::class.java).putExtra(Constants.EXTRA_NOTIF_CLICKED, true)
        val started = main(notification).get()
        // The notification-clicked extra makes a fresh launch open on Schedule instead of Home.
        waitFor { started.shown() is ScheduleFragment }

        val controller = main()
        waitFor { controller.get().shown() is HomeFragment }
        // The same extra sent to an activity that is already running on Home must also switch it
        // to Schedule.
        controller.newIntent(notification)
        waitFor { controller.get().shown() is ScheduleFragment }
    }

    @Test
    fun tutorialPagesEndOnMainOnceAndJustCloseOnReplay() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java,
            Intent(app, TutorialActivity::class.java)).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.tutorial_view_pager)
        // Ten pages, so nine clicks on next reach the last page, where the button reads done.
        waitFor { pager.adapter!!.count == 10 }
        val next = tutorial.findViewById<TextView>(R.id.tutorial_next)
        repeat(9) { next.performClick() }
        // Only pages the pager currently holds as children are read, and pages without the title
        // view are dropped by mapNotNull.
        val titles = (0 until pager.childCount).mapNotNull { pager.getChildAt(it).findViewById<TextView>(R.id.fragment_tutorial_text_view)?.text }
        // Exactly one title carries an ImageSpan. Its placeholder text must have been replaced, so
        // the raw token no longer appears in it.
        val gearTitle = titles.filterIsInstance<Spanned>().single { it.getSpans(0, it.length, ImageSpan::class.java).isNotEmpty() }
        assertFalse(gearTitle.contains("__gear__"))
        assertEquals(app.getString(R.string.done), next.text)

        // On a first run, done opens MainActivity and records that the tutorial has been shown.
        next.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(appPrefs().isTutorialShown())

        val replay = Robolectric.buildActivity(TutorialActivity::class.java,
            Intent(app, TutorialActivity::class.java).putExtra("replay_mode", true)).setup().get()
        waitFor { replay.findViewById<View>(R.id.tutorial_skip).visibility == View.VISIBLE }
        replay.findViewById<View>(R.id.tutorial_skip).performClick()
        assertTrue(replay.isFinishing)
        assertNull(shadowOf(replay).nextStartedActivity)
    }

    @Test
    fun homeListsPopularItemsAndOpensDetailSearchAndSettings() {
        val activity = main().get()
        val list = activity.findViewById<RecyclerView>(R.id.home_popular_list)
        // One row, because only Pizza box is marked popular.
        waitFor { list.adapter!!.itemCount == 1 }
        // requestCount counts every request the server has received, and takeRequest returns them
        // in arrival order, so this reads each path once.
        val paths = (0 until city.server.requestCount).map { city.server.takeRequest().path }
        // The calendar path carries a four-digit year, which CityServer fills with the current
        // one.
        assertTrue(paths.any { it.matches(Regex("/v1/collection_calendar_\\d{4}.json")) })
        assertTrue("/v1/notifications.json" in paths)
        // The first permission in the last request made is the one that posts notifications.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        list.rows()[0].performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WasteItemActivity::class.java.name, detail.component!!.className)
        // The detail screen is given the item by its name in an extra.
        assertEquals("Pizza box", detail.getStringExtra("waste_item_name"))
        activity.findViewById<View>(R.id.home_search_overlay).performClick()
        assertEquals(SearchWasteItemActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.home_settings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchListsMatchingItemsAndOpensOne() {
        // Stores version 1 before MainActivity is set up; the later bump to 2 is what makes the
        // second MainActivity below differ from the first.
        appPrefs().setWasteItemDataVersion(1)
        main()
        val search = Robolectric.buildActivity(SearchWasteItemActivity::class.java).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.search_waste_item_list)
        val field = search.findViewById<EditText>(R.id.search_bar_edit_text)

        // The upper-case query finds Battery, so matching ignores case.
        field.setText("BAT")
        waitFor { results.adapter!!.itemCount == 1 }
        results.rows()[0].performClick()
        assertEquals("Battery", shadowOf(search).nextStartedActivity.getStringExtra("waste_item_name"))

        // A query of one space leaves no results.
        field.setText(" ")
        waitFor { results.adapter!!.itemCount == 0 }
        appPrefs().setWasteItemDataVersion(2)
        val reloaded = main().get().findViewById<RecyclerView>(R.id.home_popular_list)
        waitFor { reloaded.adapter!!.itemCount == 1 }
        // The main looper is drained twenty times with short sleeps between, so that late results
        // from the reload can arrive before the count is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The reload after the version bump must not refill the search list while its query is
        // blank.
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheItemAndItsPictureOrAPlainColour() {
        main()
        fun detail(name: String) = Robolectric.buildActivity(WasteItemActivity::class.java,
            Intent(app, WasteItemActivity::class.java).putExtra("waste_item_name", name)).setup().get()
        val pizza = detail("Pizza box")
        // Pizza box's picture is served, so the image ends up as a bitmap.
        waitFor { pizza.findViewById<ImageView>(R.id.waste_item_image).drawable is BitmapDrawable }
        assertEquals("Pizza box", pizza.findViewById<TextView>(R.id.waste_item_name).text)
        assertEquals("Blue Bin", pizza.findViewById<TextView>(R.id.waste_item_category_name).text)
        // The Blue Bin category shows the blue garbage icon resource.
        assertEquals(R.drawable.ic_garbage_blue, shadowOf(pizza.findViewById<ImageView>(R.id.waste_item_category_image).drawable).createdFromResId)
        // The two entries of Pizza box's instruction list give two rows.
        assertEquals(2, pizza.findViewById<RecyclerView>(R.id.waste_item_instruction_list).adapter!!.itemCount)

        val battery = detail("Battery")
        waitFor { battery.findViewById<ImageView>(R.id.waste_item_image).drawable != null }
        // Battery's picture gets a 404, so the image falls back to a plain colour drawable in
        // whiteDark.
        assertEquals(app.getColor(R.color.whiteDark), (battery.findViewById<ImageView>(R.id.waste_item_image).drawable as ColorDrawable).color)
    }

    @Test
    fun newsListsNotificationsAndOpeningItClearsTheBadge() {
        val activity = main().get()
        val badge = activity.findViewById<View>(R.id.notification_badge)
        // The badge is shown once unread notifications have loaded.
        waitFor { badge.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.navigation_notifications).performClick()
        waitFor { activity.shown() is NotificationsFragment }
        val list = activity.findViewById<RecyclerView>(R.id.notifications_recycler_view)
        waitFor { list.adapter!!.itemCount == 2 }
        val rows = list.rows()
        // The first row's date string is formatted as month name, ordinal day, year and a
        // lower-case am or pm time.
        assertEquals("March 3rd, 2020, at 7:15am", rows[0].findViewById<TextView>(R.id.item_notification_date_text_view).text)
        assertEquals("Holiday schedule", rows[0].findViewById<TextView>(R.id.item_notification_title_text_view).text)
        val link = rows[0].findViewById<TextView>(R.id.item_notification_link_text_view)
        assertEquals(View.VISIBLE, link.visibility)
        // The tap lands one pixel inside the padding corner of the link's text area, where the
        // link text begins, so the link receives the touch and opens.
        tap(link, link.totalPaddingLeft + 1f, link.totalPaddingTop + 1f)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org", opened.dataString)
        // The second notification has null content, so its content view is hidden.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.item_notification_content_text_view).visibility)
        // Opening News clears the badge.
        waitFor { badge.visibility == View.GONE }
    }

    /** A finger down and up at (x, y) of the view. */
    private fun tap(view: View, x: Float, y: Float) {
        // The down and the up share one timestamp and carry no modifier keys, so the two events
        // make a single tap at the given point.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }
}
