/*
 * Shows one numbered tutorial page. createInstance stores the pager position in the arguments, and
 * onViewCreated uses position minus one to pick the title and image from parallel resource arrays.
 * Position 0 leaves the layout as inflated. A title may contain a gear placeholder, which is
 * swapped for an inline gear icon.
 */
package ca.valvinor.torontowastewizard.presentation.start.tutorial

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import ca.valvinor.torontowastewizard.R

class TutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0, which skips the binding below.
        val position = arguments?.getInt(EXTRA_TUTORIAL_POSITION) ?: 0
        if (position > 0) {
            val titles = resources.getStringArray(R.array.tutorial_titles)
            // A TypedArray must be recycled, so the finally block releases it even if binding
            // throws.
            val images = resources.obtainTypedArray(R.array.tutorial_images)
            try {
                requireView().findViewById<TextView>(R.id.fragment_tutorial_text_view).text =
                    replaceIcon(titles[position - 1])
                requireView().findViewById<ImageView>(R.id.fragment_tutorial_image_view).setImageResource(
                    images.getResourceId(
                        position - 1,
                        0
                    )
                )
            } finally {
                images.recycle()
            }
        }
    }

    // Replaces the gear placeholder in a title with an inline gear icon.
    private fun replaceIcon(text: String): SpannableString {
        return if (text.contains(TitleIcon.Gear.placeholderText)) {
            // The placeholder shrinks to one character for the span to cover: "Tap __gear__ now"
            // becomes "Tap # now", with the icon spanning index 4 to 5. Only the first '#' in the
            // text receives the span.
            val replaced = text.replace(TitleIcon.Gear.placeholderText, "#")
            val startIndex = replaced.indexOf("#")
            val endIndex = startIndex + 1
            val spannableString = SpannableString(replaced)
            // ImageSpan.ALIGN_CENTER exists only from API 29, so older versions use the default
            // bottom alignment with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                spannableString.setSpan(
                    ImageSpan(requireContext(), TitleIcon.Gear.icon, ImageSpan.ALIGN_CENTER),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    ImageSpan(requireContext(), R.drawable.ic_gear),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString
        } else {
            SpannableString(text)
        }
    }

    /**
     * Pairs each title placeholder with the drawable that replaces it.
     */
    private enum class TitleIcon(val placeholderText: String, @DrawableRes val icon: Int) {
        Gear("__gear__", R.drawable.ic_gear)
    }

    companion object {

        private const val EXTRA_TUTORIAL_POSITION = "tutorial_position"

        fun createInstance(position: Int): TutorialFragment {
            val fragment = TutorialFragment()
            val args = Bundle()
            args.putInt(EXTRA_TUTORIAL_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

}
