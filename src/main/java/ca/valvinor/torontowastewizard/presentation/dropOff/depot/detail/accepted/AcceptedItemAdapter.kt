/*
 * Lists the accepted item names, one text row each, as the lower part of the accepted-category
 * screen's ConcatAdapter; the names arrive through setData from a string-array resource.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class AcceptedItemAdapter : BaseRecyclerAdapter<String, BaseViewHolder>(){
    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_accepted, parent, false)
        )
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem(position) indexes the list last given to setData.
        holder.itemView.findViewById<TextView>(R.id.accepted_item_name).text = getItem(position)
    }
}
