/*
 * Shows the privacy text screen. The activity stays passive: it injects an IPrivacyPresenter
 * through a settings subcomponent, attaches itself and asks for the privacy content. The content
 * comes back through displayPrivacy and is put into a text view. The presenter keeps the view
 * reference from attachView in onCreate until detachView in onDestroy, so those two calls bracket
 * every update.
 */
package ca.valvinor.torontowastewizard.presentation.settings.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class PrivacyActivity : BaseActivity(), IPrivacyView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    /**
     * Set by the injection in onCreate; because it is lateinit, reading it before then throws.
     */
    @Inject lateinit var mPresenter: IPrivacyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // Must run before any use of mPresenter; the !! throws if the application has no component
        // yet.
        TorontoWasteApp.get(this).appComponent!!.plus(SettingsModule()).inject(this)
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
            .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_PRIVACY))
        setUpView()
        // Attach comes before load so the presenter has a view and a disposable container when the
        // request starts. Without it the result would be dropped and the subscription left
        // untracked.
        mPresenter.attachView(this)
        mPresenter.loadPrivacy()
    }

    private fun setUpView() {
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.action_bar_title).text = getString(R.string.privacy_title)
    }

    override fun onDestroy() {
        // Detaching before super cancels pending subscriptions and drops the view reference, so a
        // late result never reaches a destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun displayPrivacy(privacy: Privacy) {
        // The presenter's observeOn delivers this on the main thread, so the text can be set
        // directly.
        findViewById<TextView>(R.id.privacy_text).text = privacy.content
    }
}
