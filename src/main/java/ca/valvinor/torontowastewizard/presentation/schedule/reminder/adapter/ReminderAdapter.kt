/*
 * Shows a list of Reminder rows in a RecyclerView, each with a name, a picture and a check icon
 * that reflects the reminder's isSelected flag. setData replaces the list and redraws every row.
 * Tapping a row flips that Reminder's flag on the shared object, redraws all rows, then tells the
 * registered listener which item was toggled. getItems hands back the same list, so callers can
 * read which reminders are currently selected.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.Reminder

/**
 * Adapter for Reminder recycle view.
 */
class ReminderAdapter : RecyclerView.Adapter<ReminderAdapter.ItemViewHolder>() {

    private var mItems: List<Reminder>
    /**
     * Set from the parent view in onCreateViewHolder and read during binding to load drawables and
     * strings; this works because RecyclerView creates a holder before it binds one.
     */
    private lateinit var mContext: Context
    /**
     * Optional; while it is null, taps still toggle selection but nobody is notified.
     */
    private var clickListener: OnReminderClickListener? = null

    init {
        mItems = ArrayList()
    }

    interface OnReminderClickListener {
        fun onReminderItemClick(item: Reminder)
    }

    fun setOnReminderClickListener(clickListener: OnReminderClickListener) {
        this.clickListener = clickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_reminder, parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bind(holder, position)
        // The lambda captures the position from bind time; every toggle calls
        // notifyDataSetChanged, so all rows are rebound and get fresh lambdas.
        holder.itemView.setOnClickListener {
            // The toggle runs before the callback, so the listener sees the item's new isSelected
            // value.
            manageSelectedItems(mItems[position])
            clickListener?.onReminderItemClick(mItems[position])
        }
    }

    private fun bind(holder: ItemViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.item_reminder_name).text =
            mItems[position].name
        holder.itemView.findViewById<ImageView>(R.id.item_reminder_picture)
            .setImageResource(mItems[position].resource)
        setUpItemSelectedStatus(holder, mItems[position])
    }

    /**
     * A selected row gets the green check and a content description made of the selected talkback
     * string, a space and the name; an unselected row gets the grey circle and just the name.
     */
    private fun setUpItemSelectedStatus(holder: ItemViewHolder, item: Reminder) {
        if (item.isSelected) {
            holder.itemView.findViewById<ImageView>(R.id.item_reminder_check).setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_check_circle_green_24dp
                )
            )
            holder.itemView.findViewById<TextView>(R.id.item_reminder_name).contentDescription =
                mContext.resources.getString(R.string.selected_talkback) + " " + item.name
        } else {
            holder.itemView.findViewById<ImageView>(R.id.item_reminder_check).setImageDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.grey_circle)
            )
            holder.itemView.findViewById<TextView>(R.id.item_reminder_name).contentDescription =
                item.name
        }
    }


    private fun manageSelectedItems(reminder: Reminder) {
        // Mutates the Reminder in place, so the change shows through getItems and in any list the
        // caller passed to setData.
        reminder.isSelected = !reminder.isSelected
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setData(items: List<Reminder>) {
        // Keeps the caller's list reference instead of copying it.
        mItems = items
        notifyDataSetChanged()
    }

    fun getItems(): List<Reminder> {
        return mItems
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
