package ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity

/**
 * Shows DropOffFilterDepotFragment, the donation-type filters of the donation-centre list.
 */
class DropOffFilterDepotActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_host, DropOffFilterDepotFragment()).commit()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DropOffFilterDepotActivity::class.java))
        }
    }
}
