/*
 * Adapter for waste item search results. It reuses the popular-item row layout and shows each
 * item's name.
 */
package ca.valvinor.torontowastewizard.presentation.search.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

/**
 * The waste items that match a search, one name per row.
 */
class SearchWasteItemAdapter : BaseRecyclerAdapter<WasteItem, BaseViewHolder>() {

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // mContext already holds the parent's context here, since the base class sets it right
        // before this call.
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popular_waste_item, parent, false))
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // A position outside the data gives null, and the row is left as it was.
        getItem(position)?.let {
            holder.itemView.findViewById<TextView>(R.id.popular_waste_item_name).text = it.name
        }
    }
}
