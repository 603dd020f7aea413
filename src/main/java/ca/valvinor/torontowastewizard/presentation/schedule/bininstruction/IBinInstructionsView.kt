/*
 * Callbacks the presenter uses to send the title, the instruction lines and a url to open.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction

import ca.valvinor.torontowastewizard.presentation.IView

interface IBinInstructionsView : IView {

    fun displayTitle(title: String)
    fun displayBinInstructions(instructions: List<String>)
    fun openLink(url: String)

}
