/*
 * Turns each Contact into a row made of its title and a vertical stack of its text lines, and
 * rebuilds that stack on every bind. Each line becomes its own TextView. A line that StringUtil
 * reads as a website or a phone number is underlined and opens a browser or the dialer when
 * tapped. Other lines stay plain text. mContext and getItem come from the base adapter.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder
import ca.valvinor.torontowastewizard.util.IntentUtil
import ca.valvinor.torontowastewizard.util.StringUtil
import kotlinx.android.synthetic.main.item_contact.view.*

class ContactAdapter: BaseRecyclerAdapter<Contact, BaseViewHolder>() {

    override fun createMyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The parent supplies layout params, but attachToRoot is false because the RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false)
        return BaseViewHolder(view)
    }

    override fun bindMyViewHolder(holder: BaseViewHolder, position: Int) {
        // A null item returns early and leaves the row as it is.
        if(getItem(position) == null) {
            return
        }

        getItem(position)?.let { item ->
            holder.itemView.contact_title.text = item.title
            // The cast assumes contact_detail is a LinearLayout and throws ClassCastException if
            // the layout changes its type.
            val layout = holder.itemView.contact_detail as LinearLayout
            // A recycled row still holds the lines of the contact it showed before.
            layout.removeAllViews()
            addContactDetail(layout, item.lines)
        }
    }

    // Adds one TextView per string, in list order; an empty list leaves the container empty.
    private fun addContactDetail(container: ViewGroup, stringList: List<String>) {
        stringList.forEach { text ->
            val textView = LayoutInflater.from(container.context).inflate(R.layout.item_contact_text, container, false) as TextView
            textView.text = text

            // The website test runs first, so text that matches both rules is treated as a link
            // and not as a phone number.
            if(StringUtil.isWebsite(text)) {
                // The OR keeps the view's existing paint flags and adds underlining.
                textView.paintFlags = (textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                textView.setOnClickListener { IntentUtil.openExternalWebsite(it.context, text) }
            } else if(StringUtil.isPhoneNumber(text)) {
                textView.paintFlags = (textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                textView.setOnClickListener { IntentUtil.callPhoneNumber(it.context, text) }
            }

            container.addView(textView)
        }
    }
}
