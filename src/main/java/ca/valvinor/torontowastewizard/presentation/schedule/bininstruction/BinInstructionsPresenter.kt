/*
 * Turns resource ids into text for the bin-instructions view: a formatted title, instruction lines
 * and a link url. Results go only to the view set by attachView; with no view attached, the
 * strings are resolved but not delivered.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.R

class BinInstructionsPresenter(private val context: Context) : IBinInstructionsPresenter {

    private var mView: IBinInstructionsView? = null

    override fun loadBinInstructions(@StringRes titleId: Int, @ArrayRes instructionsId: Int) {
        val titleCollection = context.getString(titleId)
        // The collection name fills the bin_instructions_title format string, then the first
        // letter is capitalized.
        val titleString = context.getString(R.string.bin_instructions_title, titleCollection).capitalize()
        // Each array entry becomes a list line; for example, "Rinse" becomes "- Rinse".
        val instructionList = context.resources.getStringArray(instructionsId).map { "- $it" }
        mView?.apply {
            displayTitle(titleString)
            displayBinInstructions(instructionList)
        }
    }

    override fun loadLearMore(@StringRes linkId: Int) {
        val url = context.getString(linkId)
        mView?.openLink(url)
    }

    override fun attachView(view: IBinInstructionsView) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

}
