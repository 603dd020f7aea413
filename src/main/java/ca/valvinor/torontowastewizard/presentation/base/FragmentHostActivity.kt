package ca.valvinor.torontowastewizard.presentation.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import ca.valvinor.torontowastewizard.R

/**
 * An activity that shows one fragment, created on the first start only: the fragment manager
 * restores it after a re-creation.
 */
abstract class FragmentHostActivity : BaseActivity() {

    protected abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_host, createFragment()).commit()
        }
    }
}
