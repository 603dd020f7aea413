/*
 * Launch screen that injects its dependencies through a StartModule subcomponent, attaches itself
 * to the presenter and starts the version check. The update success and failure callbacks are
 * ignored. Once the presenter reports the check finished, whether it ended normally or with an
 * error, the screen opens either the main screen or, if the tutorial has not been shown yet, the
 * first-run tutorial, and then finishes itself.
 */
package ca.valvinor.torontowastewizard.presentation.start

import android.os.Bundle

import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartModule
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity

import javax.inject.Inject

class SplashActivity : BaseActivity(), ISplashView {

    @Inject
    lateinit var mPresenter: SplashPresenter

    @Inject
    lateinit var prefHelper: PrefHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the presenter calls below, which read the lateinit fields.
        TorontoWasteApp.get(this).appComponent?.plus(
            StartModule()
        )?.inject(this)
        mPresenter.attachView(this)
        mPresenter.checkVersions()
    }

    override fun onDestroy() {
        // Detaching first drops view callbacks that arrive after destruction and disposes pending
        // subscriptions.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun onVersionsChecked() {
        openApp()
    }

    override fun onVersionsUpdateSucceed() {
        // Ignored
    }

    override fun onVersionsUpdateFail() {
        // Ignored
    }

    private fun openApp() {
        if (prefHelper.isTutorialShown()) {
            MainActivity.start(this)
        } else {
            // Passing false selects first-run mode, so leaving the tutorial opens MainActivity and
            // records the tutorial as shown.
            TutorialActivity.start(this, false)
        }
        finish()
    }
}
