/*
 * View contract that receives the loaded Terms on top of IView's progress calls.
 */
package ca.valvinor.torontowastewizard.presentation.settings.terms

import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.presentation.IView

interface ITermsView : IView {
    fun displayTerms(terms: Terms)
}
