/*
 * Shows a list of instruction strings in a RecyclerView: each row inflates item_instruction, and
 * on binding its instruction_text view gets the string at that position.
 */
package ca.valvinor.torontowastewizard.presentation.waste.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class InstructionAdapter : BaseRecyclerAdapter<String, BaseViewHolder>() {

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing parent with attachToRoot false lets the layout params resolve against the list
        // while RecyclerView attaches the row itself.
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_instruction, parent, false)

        return BaseViewHolder(v)
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        val text = holder.itemView.findViewById<TextView>(R.id.instruction_text)
        text.text = getItem(position)
    }
}
