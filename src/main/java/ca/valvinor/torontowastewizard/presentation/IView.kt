/*
 * Minimal view contract that only shows and hides a progress bar.
 */
package ca.valvinor.torontowastewizard.presentation

interface IView {
    fun showProgressBar()
    fun hideProgressBar()
}
