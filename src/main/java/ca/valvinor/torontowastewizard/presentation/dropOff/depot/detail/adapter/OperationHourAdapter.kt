/*
 * Shows a depot's operating hours as two cards, regular hours first and HHW hours second.
 * setDropOffDepot stores the depot and sets the items to the two enum constants, which fixes the
 * row count at two. bindMyViewHolder chooses which card to draw by adapter position, not by the
 * item. It reads the seven daily hour strings from the stored depot's reg fields or hhw fields.
 * Each day is shown as "Day: hours" through formatDateHourString. Special notes can appear only on
 * the regular card.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class OperationHourAdapter :
    BaseRecyclerAdapter<OperationHourAdapter.DropOffDepotOperationHourType, BaseViewHolder>() {
    private var dropOffDepot: DropOffDepot? = null

    /**
     * The binder switches on position, which lines up with these ids only because values() keeps
     * declaration order. Reordering the constants swaps which card gets which hours, and adding
     * one creates a row that no branch binds.
     */
    enum class DropOffDepotOperationHourType(val id: Int) {
        REGULAR(0),
        HHW(1)
    }

    /**
     * The item list never depends on the depot. The hours are read from the field at bind time, so
     * the field must be set before notifyDataSetChanged triggers a rebind.
     */
    fun setDropOffDepot(dropOffDepot: DropOffDepot) {
        this.dropOffDepot = dropOffDepot
        setData(DropOffDepotOperationHourType.values().toList())
        notifyDataSetChanged()
    }

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_drop_off_depot_operation_hour, parent, false)
        )

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // A null context or a null depot skips binding and leaves a recycled holder's old text in
        // place.
        mContext?.let { context ->
            dropOffDepot?.let {
                // Position 0 draws the regular card and 1 the HHW card; any other position matches
                // no branch and is left unbound.
                when (position) {
                    0 -> {
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_title).text =
                            context.getString(R.string.drop_off_depot_detail_operation_hour_regular)
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_monday).text =
                            formatDateHourString(
                                context.getString(R.string.monday),
                                it.regMonday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_tuesday).text =
                            formatDateHourString(
                                context.getString(R.string.tuesday),
                                it.regTuesday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_wednesday).text =
                            formatDateHourString(
                                context.getString(R.string.wednesday),
                                it.regWednesday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_thursday).text =
                            formatDateHourString(
                                context.getString(R.string.thursday),
                                it.regThursday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_friday).text =
                            formatDateHourString(context.getString(R.string.friday), it.regFriday)
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_saturday).text =
                            formatDateHourString(
                                context.getString(R.string.saturday),
                                it.regSaturday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_sunday).text =
                            formatDateHourString(context.getString(R.string.sunday), it.regSunday)

                        // Display special notes if has any or else hide it
                        if (it.specialNotes.isNotBlank()) {
                            holder.itemView.findViewById<TextView>(R.id.operation_hour_extra).text =
                                it.specialNotes
                            // Visibility is set explicitly in both branches because this holder
                            // may be recycled from the HHW card, where the extra view was hidden.
                            holder.itemView.findViewById<TextView>(R.id.operation_hour_extra).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.operation_hour_extra).visibility =
                                View.GONE
                        }
                    }

                    1 -> {
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_title).text =
                            context.getString(R.string.drop_off_depot_detail_operation_hour_hhw)
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_monday).text =
                            formatDateHourString(
                                context.getString(R.string.monday),
                                it.hhwMonday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_tuesday).text =
                            formatDateHourString(
                                context.getString(R.string.tuesday),
                                it.hhwTuesday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_wednesday).text =
                            formatDateHourString(
                                context.getString(R.string.wednesday),
                                it.hhwWednesday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_thursday).text =
                            formatDateHourString(
                                context.getString(R.string.thursday),
                                it.hhwThursday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_friday).text =
                            formatDateHourString(context.getString(R.string.friday), it.hhwFriday)
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_saturday).text =
                            formatDateHourString(
                                context.getString(R.string.saturday),
                                it.hhwSaturday
                            )
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_sunday).text =
                            formatDateHourString(context.getString(R.string.sunday), it.hhwSunday)
                        // The HHW card always hides the notes view, even when the depot has notes.
                        // This keeps a holder recycled from the regular card from still showing
                        // them.
                        holder.itemView.findViewById<TextView>(R.id.operation_hour_extra).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * The hour text is passed through unchanged. For example, "Monday" with "8am-4pm" gives
     * "Monday: 8am-4pm", and an empty hour string gives "Monday: ".
     */
    private fun formatDateHourString(date: String, hour: String) = String.format("%s: %s", date, hour)
}
