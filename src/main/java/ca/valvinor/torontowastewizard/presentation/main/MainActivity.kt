/*
 * Hosts the app's main navigation: four image buttons swap a fragment into main_frame, and the
 * chosen MainNavigation lives in the data binding and is saved across recreation. On create it
 * injects dependencies and picks the start screen from saved state or the notification-click
 * extra. It then asks Play in-app updates for an immediate update, attaches the presenter so the
 * notifications badge can show, and starts reminders. onResume resumes an update that is already
 * running, and a failed or cancelled update flow is requested again.
 */
package ca.valvinor.torontowastewizard.presentation.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.MainNavigation
import ca.valvinor.torontowastewizard.databinding.ActivityMainBinding
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.main.dagger.MainModule
import ca.valvinor.torontowastewizard.work.WorkerService

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import javax.inject.Inject

/**
 * Request code that ties the immediate-update flow to its result in onActivityResult.
 */
private const val REQUEST_IMMEDIATE_UPDATE = 43

class MainActivity : BaseActivity(), IMainView, View.OnClickListener {

	@Inject
	lateinit var workerService: WorkerService

	@Inject
	lateinit var mainPresenter: IMainPresenter
	private lateinit var binding: ActivityMainBinding
	private lateinit var appUpdateManager: AppUpdateManager
	/**
	 * Mirrors binding.navigation and stays null until the first changeNavigation, so
	 * onSaveInstanceState writes nothing before then.
	 */
	private var currentNavigation: MainNavigation? = null

	companion object {
		private const val KEY_SAVED_NAVIGATION = "saved_navigation"

		/**
		 * Starts the activity with no extras, so a fresh launch opens HOME.
		 */
		fun start(context: Context) {
			val navigationIntent = Intent(context, MainActivity::class.java)
			context.startActivity(navigationIntent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must run before any @Inject field below is read; the subcomponent comes from
		// the app component plus a MainModule.
		TorontoWasteApp[this].appComponent?.plus(MainModule())?.inject(this)

		binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
		appUpdateManager = AppUpdateManagerFactory.create(this)

		setUpNavigation()

		// initialize last navigation or saved navigation
		val startNavigation = savedInstanceState?.let { MainNavigation.findById(it.getInt(KEY_SAVED_NAVIGATION)) }
				?: if (intent.getBooleanExtra(Constants.EXTRA_NOTIF_CLICKED, false)) MainNavigation.SCHEDULE
				else MainNavigation.HOME
		// A saved screen id wins. When there is no saved state, or its lookup yields null,
		// EXTRA_NOTIF_CLICKED true gives SCHEDULE and anything else gives HOME.
		changeNavigation(startNavigation)
		// Runs on every create, including recreation after rotation, so the update check repeats
		// each time.
		requestUpdate()

		// The view is attached before the load so the presenter has somewhere to send the badge
		// result.
		mainPresenter.attachView(this)
		mainPresenter.loadNotificationsBadge()

		// start all notifications
		workerService.startReminders()
	}

	override fun onDestroy() {
		// In MainPresenter, detaching also clears the badge subscription, so no result reaches a
		// destroyed activity.
		mainPresenter.detachView()
		super.onDestroy()
	}

	private fun setUpNavigation() {
		findViewById<ImageView>(R.id.navigation_home).setOnClickListener(this)
		findViewById<ImageView>(R.id.navigation_schedule).setOnClickListener(this)
		findViewById<ImageView>(R.id.navigation_drop_off).setOnClickListener(this)
		findViewById<ImageView>(R.id.navigation_notifications).setOnClickListener(this)
	}

	override fun onResume() {
		super.onResume()
		// Each return to the foreground resumes a developer-triggered update that is still in
		// progress.
		checkAppUpdateInProgress()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The elvis return skips the write while no navigation has been set.
		outState.putInt(KEY_SAVED_NAVIGATION, currentNavigation?.id ?: return)
	}

	override fun onClick(v: View?) {
		// Matches the clicked view by identity against each nav button; a view that matches none
		// is ignored.
		when (v) {
			findViewById<ImageView>(R.id.navigation_home) -> changeNavigation(MainNavigation.HOME)
			findViewById<ImageView>(R.id.navigation_schedule) -> changeNavigation(MainNavigation.SCHEDULE)
			findViewById<ImageView>(R.id.navigation_drop_off) -> changeNavigation(MainNavigation.DROP_OFF)
			findViewById<ImageView>(R.id.navigation_notifications) -> changeNavigation(MainNavigation.NOTIFICATIONS)
		}
	}

	/**
	 * This screen has no progress bar, so both IView progress callbacks do nothing.
	 */
	override fun showProgressBar() {
		// Do nothing
	}

	override fun hideProgressBar() {
		// Do nothing
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// when the activity is already launched and onCreate() is never called
		val startNavigation = if (intent.getBooleanExtra(Constants.EXTRA_NOTIF_CLICKED, false)) MainNavigation.SCHEDULE else MainNavigation.HOME
		// If the target is already the current screen, changeNavigation keeps the existing
		// fragment.
		changeNavigation(startNavigation)
	}

	/**
	 * Each real change builds a fresh fragment through its class's no-arg constructor, so the
	 * previous fragment's state is dropped.
	 */
	private fun changeNavigation(newNavigation: MainNavigation) {
		// Reselecting the current screen returns early, so its fragment is not replaced.
		if (newNavigation == binding.navigation) return

		// Setting the binding variable updates the layout's bound views; currentNavigation keeps a
		// copy for onSaveInstanceState.
		binding.navigation = newNavigation
		currentNavigation = newNavigation

		// change fragment
		supportFragmentManager.beginTransaction()
				.replace(R.id.main_frame, newNavigation.clazz.newInstance())
				.commit()
	}

	override fun onBackPressed() {
		// Back from any other screen goes to HOME first; only on HOME does the default back
		// handling run.
		when (binding.navigation) {
			MainNavigation.HOME -> super.onBackPressed()
			else -> changeNavigation(MainNavigation.HOME)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a failed or cancelled immediate update asks again, which reopens the flow while an
		// update is still available; other results are ignored.
		when (requestCode) {
			REQUEST_IMMEDIATE_UPDATE ->
				when (resultCode) {
					RESULT_IN_APP_UPDATE_FAILED -> {
						requestUpdate()
					}
					Activity.RESULT_CANCELED -> {
						requestUpdate()
					}
				}
		}
	}

	private fun requestUpdate() {
		// The info arrives asynchronously and only the success listener acts, so a failed lookup
		// does nothing.
		val appUpdateInfoTask = appUpdateManager.appUpdateInfo
		// Checks that the platform will allow the specified type of update.
		appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
				// Request the update.
				if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
					startInAppUpdate(appUpdateInfo)
				}
			}
		}
	}

	override fun showNotificationsBadge(show: Boolean) {
		// GONE removes the badge from the layout instead of leaving blank space.
		findViewById<View>(R.id.notification_badge)
				.visibility = if (show) View.VISIBLE else View.GONE
	}

	private fun startInAppUpdate(appUpdateInfo: AppUpdateInfo) {
		// The outcome returns through onActivityResult under REQUEST_IMMEDIATE_UPDATE.
		appUpdateManager.startUpdateFlowForResult(
				appUpdateInfo,
				AppUpdateType.IMMEDIATE,
				this,
				REQUEST_IMMEDIATE_UPDATE)
	}

	private fun checkAppUpdateInProgress() {
		val appUpdateInfoTask = appUpdateManager.appUpdateInfo
		// Uses the same lookup as requestUpdate, but restarts the flow only for an update already
		// started by this app, for example after the user left mid-update.
		appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
				// If an in-app update is already running, resume the update.
				startInAppUpdate(appUpdateInfo)
			}
		}
	}

}
