/*
 * Renders the header row of the accepted-category list: a single SpannableStringBuilder whose
 * clickable span links to the category's info page.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class HeaderAcceptedItemAdapter : BaseRecyclerAdapter<SpannableStringBuilder, BaseViewHolder>(){
    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_accepted_header, parent, false)
        )
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(R.id.text_view)
        // The builder is assigned as it is, so its colour and click spans reach the TextView.
        textView.text = getItem(position)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
