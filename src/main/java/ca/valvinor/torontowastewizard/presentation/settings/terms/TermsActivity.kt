/*
 * Shows the terms text screen. The activity stays passive: it injects an ITermsPresenter through a
 * settings subcomponent, attaches itself and asks for the terms content. The content comes back
 * through displayTerms and is put into a text view. The presenter keeps the view reference from
 * attachView in onCreate until detachView in onDestroy, so those two calls bracket every update.
 */
package ca.valvinor.torontowastewizard.presentation.settings.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class TermsActivity : BaseActivity(), ITermsView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TermsActivity::class.java))
        }
    }

    /**
     * Set by the injection in onCreate; because it is lateinit, reading it before then throws.
     */
    @Inject
    lateinit var mPresenter: ITermsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        // Must run before any use of mPresenter; the !! throws if the application has no component
        // yet.
        TorontoWasteApp.get(this).appComponent!!.plus(SettingsModule()).inject(this)
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
            .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_TERMS))
        setUpView()
        // Attach comes before load so the presenter has a view and a disposable container when the
        // request starts. Without it the result would be dropped and the subscription left
        // untracked.
        mPresenter.attachView(this)
        mPresenter.loadTerms()
    }

    private fun setUpView() {
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.action_bar_title).text = getString(R.string.terms_title)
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

    override fun displayTerms(terms: Terms) {
        // The presenter's observeOn delivers this on the main thread, so the text can be set
        // directly.
        findViewById<TextView>(R.id.terms_text).text = terms.content
    }
}
