/*
 * Splash presenter contract: attach an ISplashView, then call checkVersions.
 */
package ca.valvinor.torontowastewizard.presentation.start

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface ISplashPresenter : IPresenter<ISplashView> {
    fun checkVersions()
}
