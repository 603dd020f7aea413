/*
 * Subcomponent whose WasteItemActivity injection uses WasteModule plus bindings inherited from its
 * parent component.
 */
package ca.valvinor.torontowastewizard.presentation.waste.dagger

import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity

import dagger.Subcomponent

/**Dagger sub-component for waste related classes */
@Subcomponent(modules = [WasteModule::class])
interface WasteSubComponent {
    fun inject(target: WasteItemActivity)
}
