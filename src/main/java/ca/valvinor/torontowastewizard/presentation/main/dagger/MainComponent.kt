/*
 * Declares the Dagger subcomponent that fills in MainActivity's injected fields using the bindings
 * from MainModule.
 */
package ca.valvinor.torontowastewizard.presentation.main.dagger

import ca.valvinor.torontowastewizard.presentation.main.MainActivity

import dagger.Subcomponent

@Subcomponent(modules = [MainModule::class])
interface MainComponent{

    fun inject(mainActivity: MainActivity)
}
