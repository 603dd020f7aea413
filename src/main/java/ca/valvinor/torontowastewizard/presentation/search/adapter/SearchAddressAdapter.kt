/*
 * Lists address suggestions in a RecyclerView and shows a home icon on rows that match a stored
 * default address. setData sets the default and the list together, then redraws, so rows are
 * always bound against the current default. Tapping a row hands its suggestion to the listener
 * given through setListener. mContext is captured from the parent in onCreateViewHolder.
 */
package ca.valvinor.torontowastewizard.presentation.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions

class SearchAddressAdapter : RecyclerView.Adapter<SearchAddressAdapter.ItemViewHolder>() {

    private var mItems: List<AddressesSuggestions>
    /**
     * Nullable; when null, the safe call below yields null, and toString() on it produces the text
     * "null".
     */
    private var mDefaultAddress: AddressCandidate? = null
    private lateinit var mContext: Context
    private var mListener: ISearchAddressListener? = null

    init {
        mItems = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_search, parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.item_search_name).text =
            mItems[position].ADDRESS
        // The match is a substring test: the icon is visible when the suggestion's ADDRESS
        // contains the default's ADDRESS_FULL. With no default, it shows only if the address text
        // contains "null".
        holder.itemView.findViewById<ImageView>(R.id.item_search_home_icon).visibility =
            if (mItems[position].ADDRESS
                    .contains(mDefaultAddress?.ADDRESS_FULL.toString())
            ) View.VISIBLE else View.GONE
        // When no listener is set, the tap does nothing.
        holder.itemView.setOnClickListener {
            mListener?.onAddressSelected(mItems[position])
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setData(items: List<AddressesSuggestions>, defaultAddress: AddressCandidate?) {
        // Assigned before notifyDataSetChanged so the icon test in onBindViewHolder uses the new
        // default.
        mDefaultAddress = defaultAddress
        mItems = items
        notifyDataSetChanged()
    }

    fun setListener(listener: ISearchAddressListener) {
        mListener = listener
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
