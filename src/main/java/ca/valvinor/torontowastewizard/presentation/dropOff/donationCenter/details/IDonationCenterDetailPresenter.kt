/*
 * Presenter contract that loads one donation centre's detail, looked up by its name.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IDonationCenterDetailPresenter : IPresenter<IDonationCenterDetailView> {
    fun loadDonationCenterDetail(donationCenterName: String)
}
