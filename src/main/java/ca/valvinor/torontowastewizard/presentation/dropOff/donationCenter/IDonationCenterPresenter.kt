/*
 * Presenter contract whose list load is delivered to the attached view.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IDonationCenterPresenter : IPresenter<IDonationCenterView> {
    fun loadDonationCenterList()
}
