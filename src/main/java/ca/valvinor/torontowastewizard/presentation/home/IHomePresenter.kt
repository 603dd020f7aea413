/*
 * Home presenter contract: inherited attach/detach plus three loads the fragment starts.
 */
package ca.valvinor.torontowastewizard.presentation.home

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IHomePresenter : IPresenter<IHomeView> {

    fun loadPopularWasteItemList()
    fun loadCalendar()
    fun loadNotifications()
}
