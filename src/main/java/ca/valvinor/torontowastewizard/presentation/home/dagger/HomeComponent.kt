/*
 * Dagger subcomponent that fills HomeFragment's injected fields from HomeModule's bindings.
 */
package ca.valvinor.torontowastewizard.presentation.home.dagger

import ca.valvinor.torontowastewizard.presentation.home.HomeFragment

import dagger.Subcomponent

@Subcomponent(modules = [HomeModule::class])
interface HomeComponent {

	fun inject(homeFragment: HomeFragment)

}
