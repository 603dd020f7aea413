/*
 * Supplies list rows for depots, each showing a name and an address. It inflates
 * item_drop_off_depot into a plain BaseViewHolder and fills the two text views on every bind.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class DropOffDepotAdapter : BaseRecyclerAdapter<DropOffDepot, BaseViewHolder>() {

    /**
     * The layout is inflated with mContext from the base adapter, so that field must be set by the
     * time rows are created.
     */
    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_drop_off_depot,
                parent,
                false
            )
        )
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // When getItem returns null, nothing is set, so a recycled row keeps the text from its
        // previous depot.
        item?.let {
            holder.itemView.findViewById<TextView>(R.id.drop_off_depot_name).text = it.fullName
            holder.itemView.findViewById<TextView>(R.id.drop_off_depot_address).text = it.fullAddress
        }
    }

}
