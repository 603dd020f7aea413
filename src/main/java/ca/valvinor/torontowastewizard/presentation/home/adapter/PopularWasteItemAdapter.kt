/*
 * Shows a list of WasteItem rows in a RecyclerView, where each row is inflated from
 * item_popular_waste_item and displays only the item's name; the base adapter holds the list and
 * context and calls these two hooks.
 */
package ca.valvinor.torontowastewizard.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class PopularWasteItemAdapter : BaseRecyclerAdapter<WasteItem, BaseViewHolder>() {

	override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		val view = LayoutInflater.from(mContext).inflate(R.layout.item_popular_waste_item, parent, false)
		return BaseViewHolder(view)
	}

	/**
	 * When getItem returns null, the row keeps whatever text it was last bound with.
	 */
	override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
		val item = getItem(position)

		item?.let {
			holder.itemView.findViewById<TextView>(R.id.popular_waste_item_name).text = item.name
		}
	}

}
