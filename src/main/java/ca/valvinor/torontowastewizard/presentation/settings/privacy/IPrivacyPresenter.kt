/*
 * Presenter contract for the privacy screen: IPresenter's view binding plus one load request.
 */
package ca.valvinor.torontowastewizard.presentation.settings.privacy

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IPrivacyPresenter : IPresenter<IPrivacyView> {
    fun loadPrivacy()
}
