/*
 * View contract that receives the loaded Privacy on top of IView's progress calls.
 */
package ca.valvinor.torontowastewizard.presentation.settings.privacy

import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.presentation.IView

interface IPrivacyView : IView {
    fun displayPrivacy(privacy: Privacy)
}
