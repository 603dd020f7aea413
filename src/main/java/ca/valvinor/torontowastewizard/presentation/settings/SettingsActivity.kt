package ca.valvinor.torontowastewizard.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity

/**
 * Shows SettingsFragment.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_host, SettingsFragment()).commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
