/*
 * Shows donation centres in a RecyclerView and narrows them by donation type. The adapter keeps
 * two lists: items holds everything passed to setData, and filteredItems is what rows are drawn
 * from. getItemCount, onBindViewHolder and the click handler all read filteredItems. setData
 * resets both lists, filterList rebuilds filteredItems from items, and clearFilter restores the
 * full list; each of these ends with notifyDataSetChanged.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.enums.DonationType
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder
import java.util.ArrayList

class DonationCentrePlacesAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var mOnItemClickListener: BaseRecyclerAdapter.OnItemClickListener<in DonationCenter>? = null
    private val items: MutableList<DonationCenter> = ArrayList()
    /**
     * A separate list from items, so clearing it while filtering never loses the full data set.
     */
    private var filteredItems = items.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drop_off_depot, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = filteredItems[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.drop_off_depot_name).text = data.fullName
            findViewById<TextView>(R.id.drop_off_depot_address).text = data.fullAddress
        }
        // The listener is read once per bind, so a listener set after a row is bound only takes
        // effect when that row is bound again.
        val onItemClick = mOnItemClickListener
        if (onItemClick != null) {
            holder.itemView.setOnClickListener {
                onItemClick.onItemClick(filteredItems[position], holder.adapterPosition)
            }
        }
    }

    fun setData(items: List<DonationCenter>) {
        this.items.clear()
        this.items.addAll(items)
        filteredItems.clear()
        filteredItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: BaseRecyclerAdapter.OnItemClickListener<in DonationCenter>?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Counts the filtered rows, not all items, so row positions line up with filteredItems.
     */
    override fun getItemCount(): Int = filteredItems.size

    fun clearFilter() {
        filteredItems.clear()
        filteredItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A centre is kept when it matches any of the selected types. It is added once for each type
     * it matches, and distinct then drops the repeats while keeping first-seen order: with filters
     * [FURNITURE, BOOKS], a centre offering both is added twice and shown once. An empty filters
     * list leaves no rows.
     */
    fun filterList(filters: List<DonationType>) {
        val allData = ArrayList<DonationCenter>()
        filteredItems.clear()
        for (data in items) {
            for (filter in filters) {
                when (filter) {
                    DonationType.FURNITURE -> {
                        if (data.furniture) allData.add(data)
                    }
                    DonationType.ELECTRONICS -> {
                        if (data.electronics) allData.add(data)
                    }
                    DonationType.CLOTHING -> {
                        if (data.clothingAndAccessories) allData.add(data)
                    }
                    DonationType.SPORTS -> {
                        if (data.sports) allData.add(data)
                    }
                    DonationType.TOOLS -> {
                        if (data.tools) allData.add(data)
                    }
                    DonationType.PETS -> {
                        if (data.pets) allData.add(data)
                    }
                    DonationType.BICYCLES -> {
                        if (data.bicycles) allData.add(data)
                    }
                    DonationType.BOOKS -> {
                        if (data.books) allData.add(data)
                    }
                    // The APPLIANCE type is matched against the centre's reno flag.
                    DonationType.APPLIANCE -> {
                        if (data.reno) allData.add(data)
                    }
                    DonationType.VEHICLES -> {
                        if (data.vehicles) allData.add(data)
                    }
                }
            }
        }
        filteredItems.addAll(allData.distinct())
        notifyDataSetChanged()
    }
}
