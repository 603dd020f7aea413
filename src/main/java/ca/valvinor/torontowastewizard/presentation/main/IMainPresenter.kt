/*
 * Presenter contract for the main screen, adding badge loading to IPresenter.
 */
package ca.valvinor.torontowastewizard.presentation.main

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IMainPresenter : IPresenter<IMainView> {

	fun loadNotificationsBadge()

}
