/*
 * Shows the feedback screen: a back arrow and title in the action bar, and a web view that loads
 * the feedback page. The page address is read from a string resource. A Mixpanel screen-load event
 * is recorded before the views are set up. The screen has no presenter, and callers open it
 * through start with any Context.
 */
package ca.valvinor.torontowastewizard.presentation.settings.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

class FeedbackActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit Intent with no extras, so the screen needs nothing from the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // The event carries one property, the screen key set to the feedback constant; the privacy
        // and terms screens follow the same pattern with their own constants.
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
            .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_FEEDBACK))
        setUpView()
    }

    private fun setUpView() {
        // The arrow does the same as the system back button.
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.action_bar_title).setText(R.string.feedback_title)

        // links opened from the feedback page stay inside this web view
        findViewById<WebView>(R.id.feedback_web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.feedback_web_view).webViewClient = object : WebViewClient() {
            // Returning true stops the web view from handling the navigation itself, and the URL
            // is then loaded by hand into the same view. If the URL or view is null, the tap does
            // nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { view?.loadUrl(it) }
                return true
            }
        }
        findViewById<WebView>(R.id.feedback_web_view).loadUrl(getString(R.string.feedback_url))
    }
}
