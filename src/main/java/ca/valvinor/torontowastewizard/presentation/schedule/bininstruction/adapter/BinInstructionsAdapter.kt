/*
 * Maps a list of instruction strings to rows, handing row creation and binding to
 * BinInstructionViewHolder.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter

import android.view.ViewGroup

import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class BinInstructionsAdapter() : BaseRecyclerAdapter<String, BinInstructionViewHolder>() {
    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BinInstructionViewHolder =
        BinInstructionViewHolder.create(parent)

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // A null item leaves the row unbound. The cast holds because createMyViewHolder only ever
        // builds BinInstructionViewHolder.
        getItem(position)?.let { (holder as BinInstructionViewHolder).bind(it) }
    }
}
