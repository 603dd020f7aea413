/*
 * Callbacks a splash screen receives about the outcome of the version check.
 */
package ca.valvinor.torontowastewizard.presentation.start

import ca.valvinor.torontowastewizard.presentation.IView

interface ISplashView : IView {
    fun onVersionsChecked()
    fun onVersionsUpdateSucceed()
    fun onVersionsUpdateFail()
}
