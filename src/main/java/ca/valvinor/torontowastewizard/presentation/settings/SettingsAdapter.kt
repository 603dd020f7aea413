/*
 * Renders each SettingType as an item_setting row with its icon and localized name. Items come
 * from the base adapter's getItem, and strings come from its mContext.
 */
package ca.valvinor.torontowastewizard.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.enums.SettingType
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class SettingsAdapter : BaseRecyclerAdapter<SettingType, BaseViewHolder>() {

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_setting, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem is forced non-null, so position must fall within the data set through setData,
        // and mContext must be set before any row binds.
        holder.itemView.findViewById<ImageView>(R.id.setting_icon).setImageResource(getItem(position)!!.iconRes)
        holder.itemView.findViewById<TextView>(R.id.setting_name).text =
                mContext!!.getString(getItem(position)!!.nameRes)
    }
}
