/*
 * Lets the user pick reminders in a two-column grid and save them. onCreate injects through a new
 * schedule subcomponent, attaches itself to the presenter, sets up the grid and asks for
 * reminders. The presenter answers through displayReminders, which fills the adapter. Save sends
 * the adapter's items to the presenter, which calls savingCompleted to return RESULT_OK and
 * finish. Injection must run before any use of the lateinit fields.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter.ReminderAdapter

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class ReminderActivity : BaseActivity(), IReminderView, ReminderAdapter.OnReminderClickListener {
    companion object {
        fun getStartingIntent(callingContext: Context): Intent {
            return Intent(callingContext, ReminderActivity::class.java)
        }
    }

    @Inject
    lateinit var mPresenter: IReminderPresenter

    @Inject
    lateinit var mAdapter: ReminderAdapter

    private var accessibilityManager: AccessibilityManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reminder)


        // appComponent is nullable. If it is null, nothing is injected and the first access to
        // mPresenter throws UninitializedPropertyAccessException.
        TorontoWasteApp.get(this)
            .appComponent
            ?.plus(ScheduleModule())
            ?.inject(this)

        // Attaching first creates the presenter's CompositeDisposable and lets load callbacks
        // reach this activity.
        mPresenter.attachView(this)

        accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        findViewById<ImageView>(R.id.reminder_close).setOnClickListener { onBackPressed() }

        initRecyclerView()

        // This runs after initRecyclerView, so the adapter is already in place when
        // displayReminders arrives.
        mPresenter.getReminders()
        findViewById<Button>(R.id.reminder_save_button)
            .setOnClickListener {
                MixpanelAPI
                    .getInstance(this, "YOUR_MIXPANEL_TOKEN")
                    .track(Constants.CREATED_A_REMINDER, JSONObject().put(Constants.WASTE_TYPE, mAdapter.getItems()))

                // The presenter gets the adapter's full item list and chooses to start or clear
                // reminder work based on whether that list is empty.
                mPresenter.saveReminders(mAdapter.getItems())
            }
    }

    override fun onStart() {
        super.onStart()
        // Fires every time the activity becomes visible, not only on first creation.
        MixpanelAPI
            .getInstance(this, "YOUR_MIXPANEL_TOKEN")
            .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_SET_REMINDER))
    }

    override fun savingCompleted() {
        // RESULT_OK tells a caller that started this screen for a result that the save completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.reminder_recycler_view)

        recyclerView.setHasFixedSize(true)
        // Two items per row.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The click listener is set before the adapter is attached, so no early tap goes
        // unhandled.
        mAdapter.setOnReminderClickListener(this)
        recyclerView.adapter = mAdapter
    }

    override fun displayReminders(reminders: List<Reminder>) {
        mAdapter.setData(reminders)
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.reminder_progress_bar).visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.reminder_progress_bar).visibility = View.GONE
    }

    override fun onDestroy() {
        // Detaching before super clears pending subscriptions and drops the view reference, so
        // late results do not reach a destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onReminderItemClick(item: Reminder) {
        // A tap here only triggers the spoken announcement of the item's current state.
        activateTalkBackFeedback(item)

    }

    private fun activateTalkBackFeedback(item: Reminder) {
        // The announcement is sent only while an accessibility service is enabled.
        accessibilityManager?.apply {
            if (isEnabled) {
                val event = AccessibilityEvent
                    .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)

                val selectedText =
                    if (item.isSelected)
                        getString(R.string.selected_talkback)
                    else
                        getString(R.string.unselected_talkback)

                // interrupt cuts off current speech so the new state is heard immediately.
                interrupt()
                // Spoken text is the item name, a space, then the selected or unselected string,
                // for example "Garbage" followed by the selected string.
                event.text.add("${item.name} $selectedText")
                sendAccessibilityEvent(event)
            }
        }

    }
}
