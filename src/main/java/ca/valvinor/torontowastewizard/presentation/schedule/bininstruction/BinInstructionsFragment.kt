/*
 * A bottom sheet that shows a bin title, a list of instruction lines and a link. show() stores
 * three resource ids in the fragment's arguments. onCreateView injects the presenter and adapter,
 * attaches this view, and sets the sheet to open expanded. onViewCreated sets up the list and the
 * link, then asks the presenter to load the content. The content comes back through displayTitle
 * and displayBinInstructions. A tap on the link asks the presenter for a url, which it passes to
 * openLink. The view is attached in onCreateView and detached in onDestroyView.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter.BinInstructionsAdapter
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule
import ca.valvinor.torontowastewizard.util.IntentUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class BinInstructionsFragment : BottomSheetDialogFragment(), IBinInstructionsView {

    /**
     * Both fields are assigned by inject(this) in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var binPresenter: IBinInstructionsPresenter
    @Inject
    lateinit var instructionsAdapter: BinInstructionsAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection must run before attachView on the next line. If appComponent is null, the safe
        // calls skip injection and that next line throws.
        TorontoWasteApp.get(requireContext())
                .appComponent
                ?.plus(ScheduleModule())
                ?.inject(this)
        binPresenter.attachView(this)
        // Open the bottom sheet fully expanded
        dialog?.setOnShowListener {
            // The listener receives the dialog that was shown; the Material sheet container inside
            // it carries the BottomSheetBehavior.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return inflater.inflate(R.layout.fragment_bin_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Detaching here matches the attach in onCreateView, so the presenter stops holding this view
     * once its layout is destroyed.
     */
    override fun onDestroyView() {
        binPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Runs only after the view exists, because every step uses requireView().
     */
    private fun setupView() {
        with(requireView().findViewById<RecyclerView>(R.id.bin_instructions_recycler_view)) {
            layoutManager = LinearLayoutManager(context)
            adapter = instructionsAdapter
            // Tells RecyclerView that changes to the adapter's content don't change the list's own
            // size.
            setHasFixedSize(true)
        }
        requireView().findViewById<TextView>(R.id.bin_instructions_link).setOnClickListener {
            // The argument falls back to 0 when absent; show() always sets it.
            binPresenter.loadLearMore(arguments?.getInt(EXTRA_LINK) ?: 0)
        }
        // The answer arrives through displayTitle and displayBinInstructions, and only if this
        // view is attached.
        binPresenter.loadBinInstructions(arguments?.getInt(EXTRA_TITLE) ?: 0,
                arguments?.getInt(EXTRA_INSTRUCTIONS) ?: 0
        )
    }

    /**
     * Uses requireView(), so this must be called between onCreateView and onDestroyView.
     */
    override fun displayTitle(title: String) {
        requireView().findViewById<TextView>(R.id.bin_instructions_title).text = title
    }

    override fun displayBinInstructions(instructions: List<String>) {
        instructionsAdapter.setData(instructions)
    }

    /**
     * The sheet is dismissed right after handing the url to an external site.
     */
    override fun openLink(url: String) {
        IntentUtil.openExternalWebsite(requireContext(), url)
        dismiss()
    }

    override fun showProgressBar() {
        TODO("Not yet implemented")
    }

    override fun hideProgressBar() {
        TODO("Not yet implemented")
    }

    /**
     * TAG names the fragment in the manager, so that show() can find an instance that is already
     * there.
     */
    companion object {
        private const val TAG = "BinInstructionsFragment"

        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_INSTRUCTIONS = "extra_instructions"
        private const val EXTRA_LINK = "extra_link"

        /**
         * Private, so callers go through show(), which attaches the arguments the fragment reads.
         */
        private fun newInstance(): BinInstructionsFragment {
            return BinInstructionsFragment()
        }

        /**
         * Does nothing if a fragment with TAG already exists, so repeated calls don't stack
         * sheets; the new ids are then dropped, not passed to the sheet already open.
         */
        fun show(
                fragmentManager: FragmentManager,
                @StringRes titleId: Int,
                @ArrayRes instructionsId: Int,
                @StringRes linkId: Int
        ) {
            val dialogFragment = fragmentManager.findFragmentByTag(TAG)
            if (dialogFragment == null) {
                newInstance().apply {
                    arguments = Bundle().apply {
                        putInt(EXTRA_TITLE, titleId)
                        putInt(EXTRA_INSTRUCTIONS, instructionsId)
                        putInt(EXTRA_LINK, linkId)
                    }
                }.run {
                    show(fragmentManager, TAG)
                }
            }
        }
    }
}
