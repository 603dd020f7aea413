/*
 * Presenter contract for the terms screen: IPresenter's view binding plus one load request.
 */
package ca.valvinor.torontowastewizard.presentation.settings.terms

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface ITermsPresenter : IPresenter<ITermsView> {
    fun loadTerms()
}
