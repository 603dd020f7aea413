/*
 * Callbacks the contact presenter uses to show the contact list and the version name, with
 * progress hooks coming from IView.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact

import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.presentation.IView

interface IContactView: IView {

    fun displayContactList(contactList: List<Contact>)
    fun displayVersionName(name: String)
}
