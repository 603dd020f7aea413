/*
 * Dagger module for the waste subcomponent, building the item presenter from two repositories that
 * must be bound elsewhere in the graph, and a bare instruction adapter.
 */
package ca.valvinor.torontowastewizard.presentation.waste.dagger

import ca.valvinor.torontowastewizard.data.repository.ImageRepository
import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.presentation.waste.IWasteItemPresenter
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemPresenter
import ca.valvinor.torontowastewizard.presentation.waste.adapter.InstructionAdapter

import dagger.Module
import dagger.Provides

@Module
class WasteModule {

    /**
     * With no scope annotation, Dagger calls this for every injection request, so each injected
     * field gets its own presenter.
     */
    @Provides
    fun provideWasteItemPresenter(
        wasteRepository: WasteRepository,
        imageRepository: ImageRepository): IWasteItemPresenter {
        return WasteItemPresenter(wasteRepository, imageRepository)
    }

    /**
     * Also unscoped, so each request yields a fresh, empty adapter.
     */
    @Provides
    fun provideInstructionAdapter(): InstructionAdapter {
        return InstructionAdapter()
    }
}
