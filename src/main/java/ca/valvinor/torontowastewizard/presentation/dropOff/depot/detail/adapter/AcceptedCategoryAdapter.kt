/*
 * Shows the waste categories a drop-off depot accepts as a list of icon-and-name rows.
 * setDropOffDepot stores the depot and builds the category list from its accept flags through
 * filterWasteCategory. It then passes that list to the base adapter with setData and redraws.
 * bindMyViewHolder reads each row's icon and name resources from the category. The stored depot is
 * the only state the methods share, so the rows always reflect the most recent depot passed in.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.enums.DropOffDepotAcceptedCategory
import ca.valvinor.torontowastewizard.data.enums.DropOffDufferinName
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class AcceptedCategoryAdapter :
    BaseRecyclerAdapter<DropOffDepotAcceptedCategory, BaseViewHolder>() {
    private var dropOffDepot: DropOffDepot? = null

    /**
     * The field is assigned before filtering because filterWasteCategory reads the field rather
     * than a parameter. Swapping the two steps would build the list from the previous depot, or
     * from none.
     */
    fun setDropOffDepot(dropOffDepot: DropOffDepot) {
        this.dropOffDepot = dropOffDepot
        setData(filterWasteCategory())
        notifyDataSetChanged()
    }

    /**
     * The list comes out in the order of the checks below, with a null depot giving an empty list.
     * For example, a depot that accepts garbage and tires, whose name lacks DropOffDufferinName,
     * gives [GARBAGE, TIRES].
     */
    private fun filterWasteCategory(): List<DropOffDepotAcceptedCategory> {
        val filteredWasteCategory = arrayListOf<DropOffDepotAcceptedCategory>()
        dropOffDepot?.let {
            if (it.acceptElectronicWaste) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.ELECTRONIC)
            }
            if (it.acceptGarbage) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.GARBAGE)
            }
            if (it.acceptHhw) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.HHW)
            }
            if (it.acceptMetal) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.METAL)
            }
            if (it.acceptBlueBin) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.RECYCLING)
            }
            if (it.acceptRenovation) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.RENOVATION)
            }
            // Tires add exactly one of two categories: TIRES_DUFFERIN when the depot name contains
            // DropOffDufferinName (case ignored), otherwise TIRES.
            if (it.acceptTires) {
                if (it.name.contains(DropOffDufferinName, true)) {
                    filteredWasteCategory.add(DropOffDepotAcceptedCategory.TIRES_DUFFERIN)
                } else {
                    filteredWasteCategory.add(DropOffDepotAcceptedCategory.TIRES)
                }
            }
            if (it.acceptYardWaste) {
                filteredWasteCategory.add(DropOffDepotAcceptedCategory.YARD_WASTE)
            }
        }
        return filteredWasteCategory
    }

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_drop_off_depot_accepted_category, parent, false)
        )

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // A null context or a null item skips binding entirely, so a recycled row keeps whatever
        // it showed before.
        mContext?.let { context ->
            getItem(position)?.let {
                holder.itemView.findViewById<ImageView>(R.id.waste_category_icon)
                    .setImageResource(it.iconRes)
                val string = context.getString(it.nameRes)
                holder.itemView.findViewById<TextView>(R.id.waste_category_name).text = string
                // The HHW row is found by comparing the resolved display text with the HHW label,
                // not by checking the enum. Screen readers then announce the full household
                // hazardous waste wording, while every other row is announced by its visible name.
                if (string == context.getString(R.string.drop_off_depot_accepted_category_hhw)) {
                    holder.itemView.findViewById<TextView>(R.id.waste_category_name)
                        .contentDescription =
                        context.getString(R.string.household_hazardous_waste)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.waste_category_name).contentDescription =
                        string
                }
            }
        }
    }
}
