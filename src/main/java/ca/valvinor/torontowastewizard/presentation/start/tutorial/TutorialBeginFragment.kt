/*
 * Intro page of the tutorial. Two seconds after its view appears, it animates its layout into the
 * shrunk constraints and notifies the host activity, which then reveals the remaining pages. The
 * host must implement OnAnimationListener, because onAttach casts the context to it. Once the
 * animation has run, a recreated view of the same instance inflates the shrunk layout directly and
 * does not animate again.
 */
package ca.valvinor.torontowastewizard.presentation.start.tutorial

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import ca.valvinor.torontowastewizard.R

class TutorialBeginFragment : Fragment() {

    private var mOnAnimationListener: OnAnimationListener? = null
    private var animationDone = false
    /**
     * Bound to the looper of the thread that creates the fragment; pending posts are cancelled in
     * onDestroyView.
     */
    private val mHandler = Handler()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mOnAnimationListener = context as OnAnimationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            if (animationDone)
                R.layout.fragment_tutorial_begin_shrunk
            else
                R.layout.fragment_tutorial_begin,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!animationDone) {
            postAnimation()
        }
    }

    private fun postAnimation() {
        val constraintSet = ConstraintSet()
        // The target constraints are cloned from the shrunk layout, and applyTo matches them to
        // views by id.
        constraintSet.clone(context, R.layout.fragment_tutorial_begin_shrunk)
        mHandler.postDelayed({
            // Starting the delayed transition before applyTo makes the constraint change animate
            // instead of jumping.
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<ConstraintLayout>(R.id.tutorial_begin_layout)
            )
            constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.tutorial_begin_layout))
            mOnAnimationListener?.onAnimationEnd()
            animationDone = true
        }, ANIMATION_DELAY)
    }

    override fun onDestroyView() {
        // Removing the pending post stops it from calling requireView after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        mOnAnimationListener = null
        super.onDetach()
    }

    interface OnAnimationListener {
        fun onAnimationEnd()
    }

    companion object {
        private const val ANIMATION_DELAY = 2000L
    }
}
