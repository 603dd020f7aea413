/*
 * View contract that receives the loaded donation centre list from its presenter for display.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter

import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.presentation.IView

interface IDonationCenterView : IView {
    fun displayDonationCenterList(donationCenterList: List<DonationCenter>)
}
