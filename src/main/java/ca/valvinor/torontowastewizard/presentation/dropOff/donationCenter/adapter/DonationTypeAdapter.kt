/*
 * Lists donation types as selectable filter rows with two-stage selection. Taps toggle types in
 * mCache, a pending choice that only the row highlighting reflects. applyFilters commits mCache
 * into mSelectedItems and fires the onChange callback registered through listenChanges. clearCache
 * drops the pending choice, setFilters restores it from the committed one, and clearFilters
 * empties both and notifies the listener.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.enums.DonationType
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder
import java.util.ArrayList

class DonationTypeAdapter : BaseRecyclerAdapter<DonationType, BaseViewHolder>() {
    /**
     * Committed filters, returned by getFilters and counted by containFilters.
     */
    private var mSelectedItems = ArrayList<DonationType>()
    private var mCache = ArrayList<DonationType>()
    private var onChange: (() -> Unit)? = null

    override fun setData(items: List<DonationType>) {
        super.setData(items)
    }

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_donation_type, parent, false))
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        val context = mContext
        if (context != null) {
            val data = getItem(position)
            if (data != null) {
                holder.itemView.findViewById<TextView>(R.id.donation_type_name).text = context.getString(data.nameRes)
                // Highlighting follows the pending mCache, so toggled types look selected before
                // they are applied.
                if (mCache.contains(getItem(position))) {
                    holder.itemView.findViewById<ImageView>(R.id.donation_type_icon).setImageResource(data.selectedIconRes)
                    holder.itemView.isSelected = true
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.donation_type_icon).setImageResource(data.iconRes)
                    holder.itemView.isSelected = false
                }
            }
        }
    }

    fun applyFilters() {
        mSelectedItems.clear()
        mSelectedItems.addAll(mCache)
        onChange?.invoke()
    }

    fun changeFilters(item: DonationType) {
        if (mCache.contains(item)) mCache.remove(item) else mCache.add(item)
        notifyDataSetChanged()
    }

    fun containFilters(): Boolean = mSelectedItems.size != 0

    /**
     * Returns the live list, not a copy, so a later applyFilters or clearFilters changes what the
     * caller holds.
     */
    fun getFilters(): List<DonationType> = mSelectedItems

    fun getFiltersCache(): List<DonationType> = mCache

    fun clearFilters() {
        mSelectedItems.clear()
        mCache.clear()
        notifyDataSetChanged()
        onChange?.invoke()
    }

    /**
     * Invokes the callback once right away so the listener can sync with the current filters.
     */
    fun listenChanges(onChange: () -> Unit) {
        this.onChange = onChange
        onChange.invoke()
    }

    fun clearCache() {
        mCache.clear()
        notifyDataSetChanged()
    }

    fun setFilters() {
        // When nothing is committed, mCache is left as it is instead of being cleared.
        if (mSelectedItems.isNotEmpty()) {
            mCache.clear()
            mCache.addAll(mSelectedItems)
        }
    }

}
