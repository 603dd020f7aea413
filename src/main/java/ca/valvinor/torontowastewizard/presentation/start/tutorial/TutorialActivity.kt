/*
 * Hosts the tutorial pager, which starts with a single intro page. When that page's animation
 * ends, the adapter grows to the full page set and the indicator, skip and next controls appear.
 * On each page change, the next button switches between "next" and "done", and the skip button is
 * hidden on the last page. Leaving through skip or done always finishes the activity. In first-run
 * mode it also opens the main screen and records the tutorial as shown, while replay mode only
 * closes.
 */
package ca.valvinor.torontowastewizard.presentation.start.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.presentation.start.dagger.StartModule

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : BaseActivity(), TutorialBeginFragment.OnAnimationListener {

    @Inject
    lateinit var prefHelper: PrefHelper

    // Kept as a field so onAnimationEnd can expand the page set.
    private var tutorialPagerAdapter: TutorialPagerAdapter? = null

    // Read from the launch intent: true when the tutorial is reopened for replay, false on first
    // run.
    private var replayMode = false
    private var mIsLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        TorontoWasteApp.get(this).appComponent?.plus(
            StartModule()
        )?.inject(this)
        replayMode = intent.getBooleanExtra(EXTRA_REPLAY_MODE, false)
        setUpView()
    }

    private fun setUpView() {
        tutorialPagerAdapter = TutorialPagerAdapter(supportFragmentManager)
        tutorial_view_pager.adapter = tutorialPagerAdapter
        tutorial_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The count is read live, so it reflects the adapter after setNotInitial; with 10
                // pages, only position 9 sets the flag.
                mIsLastPage = position == tutorial_view_pager.adapter!!.count - 1

                tutorial_skip.visibility = if (mIsLastPage) View.INVISIBLE else View.VISIBLE
                tutorial_next.text = getString(if (mIsLastPage) R.string.done else R.string.next)
            }

        })
        tutorial_skip.setOnClickListener {
            leaveTutorial()
        }
        tutorial_next.setOnClickListener {
            if (mIsLastPage) {
                leaveTutorial()
            } else {
                // Advances one page; this never goes past the end because the last page takes the
                // leave branch instead.
                tutorial_view_pager.currentItem = tutorial_view_pager.currentItem + 1
            }
        }
    }

    private fun leaveTutorial() {
        // In first-run mode, MainActivity is started before the shown flag is saved; replay mode
        // skips both and only finishes.
        if (!replayMode) {
            MainActivity.start(this)
            prefHelper.setTutorialShown()
        }
        finish()
    }

    override fun onAnimationEnd() {
        tutorialPagerAdapter?.setNotInitial()
        // The indicator is bound only now, once the adapter holds all pages.
        tutorial_page_indicator.setViewPager(tutorial_view_pager)
        tutorial_page_indicator.visibility = View.VISIBLE
        tutorial_skip.visibility = View.VISIBLE
        tutorial_next.visibility = View.VISIBLE
    }

    companion object {

        private const val EXTRA_REPLAY_MODE = "replay_mode"

        fun start(context: Context, replay: Boolean) {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra(EXTRA_REPLAY_MODE, replay)
            context.startActivity(intent)
        }
    }
}
