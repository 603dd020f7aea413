/*
 * View contract that receives a single donation centre from the detail presenter and shows it.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details

import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.presentation.IView

interface IDonationCenterDetailView : IView {
    fun displayDonationCenterDetail(donationCenter: DonationCenter)
}
