/*
 * View contract that lets the presenter show or hide the notifications badge.
 */
package ca.valvinor.torontowastewizard.presentation.main

import ca.valvinor.torontowastewizard.presentation.IView

interface IMainView: IView {

	fun showNotificationsBadge(show: Boolean)

}
