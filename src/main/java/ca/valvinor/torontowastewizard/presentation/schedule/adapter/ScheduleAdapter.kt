/*
 * Shows a list of CollectionDateItem as two kinds of rows: header rows with a title, and item rows
 * with a name from a string resource plus an image. setData replaces the list and redraws every
 * row. For each row, getItemViewType picks a kind from the item's resource field.
 * onCreateViewHolder inflates the layout for that kind, and onBindViewHolder casts the holder back
 * to match. The Context taken from the parent in onCreateViewHolder is later used to look up item
 * names. Taps on item rows go to itemClick; header rows get no click listener.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem

class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setData, which assigns the caller's list as is rather than copying
     * it.
     */
    private var mItems: List<CollectionDateItem> = ArrayList()
    /**
     * Null until the first onCreateViewHolder; if binding ran before that, item names would be set
     * to null text.
     */
    private var mContext: Context? = null
    /**
     * Called with the tapped item; while null, taps do nothing.
     */
    var itemClick: ((CollectionDateItem) -> Unit)? = null

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * The type code picks the layout: 0 (HEADER) inflates item_header, and any other code, such as
     * 1 (ITEM), inflates item_garbage with a click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return if (viewType == TypeScheduleItem.HEADER.type) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_garbage, parent, false)
            val viewHolder = ItemViewHolder(view)
            // The listener is set once per holder and reads the holder's position at click time,
            // so a recycled holder reports the item it shows now; a tap before the next layout,
            // while that position is unknown, is ignored.
            viewHolder.itemView.setOnClickListener {
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) itemClick?.invoke(mItems[position])
            }
            viewHolder
        }
    }

    /**
     * The type is computed again from the position, so each cast holds only because RecyclerView
     * created this holder for the type getItemViewType gives at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TypeScheduleItem.HEADER.type) {
            bindHeaderViewHolder(holder as HeaderViewHolder, position)
        } else {
            bindItemViewHolder(holder as ItemViewHolder, position)
        }
    }

    /**
     * The name is resolved from the item's stringId at bind time, and its resource value is used
     * as the image.
     */
    private fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.item_garbage_name).text =
                mContext?.getString(mItems[position].stringId)
        holder.itemView.findViewById<ImageView>(R.id.item_garbage_picture).setImageResource(mItems[position].resource)
    }

    /**
     * The title is shown as stored, with no resource lookup.
     */
    private fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.item_header_text).text = mItems[position].title
    }

    override fun getItemCount(): Int = mItems.size

    // Header rows are marked by a resource value equal to the header type
    override fun getItemViewType(position: Int) = when (mItems[position].resource) {
        TypeScheduleItem.HEADER.type -> TypeScheduleItem.HEADER.type
        else -> TypeScheduleItem.ITEM.type
    }

    /**
     * notifyDataSetChanged is needed because the whole list reference changes; every row is
     * rebound, and an empty list shows no rows.
     */
    fun setData(items: List<CollectionDateItem>) {
        mItems = items
        notifyDataSetChanged()
    }

}
