/*
 * Presenter contract for the bin sheet: it loads text from resource ids and answers through the
 * attached view.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IBinInstructionsPresenter : IPresenter<IBinInstructionsView> {

    fun loadBinInstructions(@StringRes titleId: Int, @ArrayRes instructionsId: Int)
    fun loadLearMore(@StringRes linkId: Int)

}
