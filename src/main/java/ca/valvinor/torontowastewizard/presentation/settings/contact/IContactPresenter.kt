/*
 * Presenter contract for the contact screen: load the contact list and the version name.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IContactPresenter: IPresenter<IContactView> {
    fun loadContactList()
    fun loadVersion()

}
