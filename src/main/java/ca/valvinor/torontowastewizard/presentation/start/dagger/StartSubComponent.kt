/*
 * Dagger subcomponent over StartModule that fills the @Inject fields of the splash and tutorial
 * activities.
 */
package ca.valvinor.torontowastewizard.presentation.start.dagger

import ca.valvinor.torontowastewizard.presentation.start.SplashActivity
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity

import dagger.Subcomponent

@Subcomponent(modules = [StartModule::class])
interface StartSubComponent {

    fun inject(target: SplashActivity)

    fun inject(target: TutorialActivity)
}
