/*
 * Shows the items a drop-off depot accepts for one category, chosen by the id in the launching
 * intent. onCreate injects the item adapter through DropOffModule, logs a screen-load event, then
 * builds the list. The RecyclerView uses a ConcatAdapter so a single header row sits above the
 * category's item names, which come from a string-array resource. The header holds text with a
 * tappable link to the category's info page. start() writes the extra that setUpView reads.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.DropOffDepotAcceptedCategory
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class AcceptedCategoryActivity : BaseActivity() {

    @Inject
    lateinit var mAcceptedItemAdapter: AcceptedItemAdapter
    private lateinit var headerAcceptedItemAdapter: HeaderAcceptedItemAdapter
    private var acceptedCategory: DropOffDepotAcceptedCategory? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waste_category)
        // Injection must happen before setUpView, which reads mAcceptedItemAdapter; reading that
        // lateinit field earlier would throw.
        TorontoWasteApp.get(this).appComponent?.plus(DropOffModule())?.inject(this)

        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
                .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_ACCEPTED_ITEM))

        setUpView()
    }

    private fun setUpView() {

        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener { onBackPressed() }

        // A missing extra falls back to 0; if findById returns null, the title, header and items
        // are all left unset.
        acceptedCategory = DropOffDepotAcceptedCategory.findById(intent.getIntExtra(EXTRA_ACCEPTED_CATEGORY_ID, 0))
        acceptedCategory?.also { findViewById<TextView>(R.id.action_bar_title).text = getString(it.nameRes) }

        findViewById<RecyclerView>(R.id.waste_category_item_list).layoutManager = LinearLayoutManager(this)
        headerAcceptedItemAdapter = HeaderAcceptedItemAdapter()
        // The header adapter comes first, so its row sits above the item rows.
        val concatAdapter = ConcatAdapter(headerAcceptedItemAdapter, mAcceptedItemAdapter)
        findViewById<RecyclerView>(R.id.waste_category_item_list).adapter = concatAdapter

        acceptedCategory?.apply {
            mAcceptedItemAdapter.setData(resources.getStringArray(this.itemNameArrayRes))
            headerAcceptedItemAdapter.setData(listOf(infoLinkSpannable(this)))
        }
    }

    private fun infoLinkSpannable(acceptedCategory: DropOffDepotAcceptedCategory): SpannableStringBuilder {
        val spanText = getString(R.string.drop_off_depot_accepted_header_website)
        val headerText = getString(R.string.drop_off_depot_accepted_header)

        val spannableStringBuilder = SpannableStringBuilder(headerText)
        // The span covers the first occurrence of the website phrase inside the header string; for
        // example, start 10 and length 7 give the range 10 until 17.
        val indexStart = headerText.indexOf(spanText)
        val indexEnd = indexStart + spanText.length
        val clickableSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent (Intent.ACTION_VIEW)
                // Opens the category's info link with whatever app handles ACTION_VIEW for that
                // URI.
                intent.data = Uri.parse(acceptedCategory.infoLink)
                startActivity(intent)
            }
        }
        // The colour and click spans share one range, so the highlighted words are exactly the
        // tappable ones; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside them.
        spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                indexStart,
                indexEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
                clickableSpan,
                indexStart,
                indexEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    companion object {

        /**
         * Key shared by start() and setUpView for the category id.
         */
        private const val EXTRA_ACCEPTED_CATEGORY_ID = "accepted_category_id"
        fun start(context: Context, acceptedCategory: DropOffDepotAcceptedCategory) {
            context.startActivity(
                    Intent(context, AcceptedCategoryActivity::class.java)
                    .putExtra(EXTRA_ACCEPTED_CATEGORY_ID, acceptedCategory.id)
            )
        }
    }
}
