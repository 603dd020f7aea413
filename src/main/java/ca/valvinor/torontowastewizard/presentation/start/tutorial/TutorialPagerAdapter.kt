/*
 * Supplies the tutorial pages: one intro page until setNotInitial is called, then 10 pages, with
 * the intro at position 0 and numbered TutorialFragment pages at 1 to 9.
 */
package ca.valvinor.torontowastewizard.presentation.start.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var initial = true

    override fun getCount(): Int {
        return if (initial) 1 else TUTORIAL_PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment =
        if (position == 0)
            TutorialBeginFragment()
        else
            TutorialFragment.createInstance(position)

    fun setNotInitial() {
        initial = false
        // Makes the pager re-read getCount and show the added pages.
        notifyDataSetChanged()
    }

    companion object {
        private const val TUTORIAL_PAGE_COUNT = 10
    }
}
