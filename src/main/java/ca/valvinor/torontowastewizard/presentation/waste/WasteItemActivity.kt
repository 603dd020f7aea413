package ca.valvinor.torontowastewizard.presentation.waste

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.WasteCategory
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.waste.adapter.InstructionAdapter
import ca.valvinor.torontowastewizard.presentation.waste.dagger.WasteModule

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

/**
 * Displays details of a [WasteItem]: name, image if available, category, and instructions
 * on how to dispose of the item.
 *
 * Launch this Activity with the provided method:
 *
 * *WasteItemActivity.start(Context context, WasteItem wasteItem)*
 */
class WasteItemActivity : BaseActivity(), IWasteItemView
{
    companion object
    {
        private const val EXTRA_WASTE_ITEM_NAME = "waste_item_name"


        /**
         * Creates a WasteItemActivity intent and launches it from the given context to display information about
         * the given [WasteItem].
         */
        fun start(context: Context, wasteItem: WasteItem)
        {
            // Only the name travels in the intent. The presenter reloads the full item by that
            // name in onCreate.
            context.startActivity(Intent(context, WasteItemActivity::class.java)
                    .putExtra(EXTRA_WASTE_ITEM_NAME, wasteItem.name))
        }
    }


    @Inject lateinit var mInstructionAdapter: InstructionAdapter
    @Inject lateinit var mPresenter: IWasteItemPresenter


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waste_item)

        // Set up dependency injection and analytics tracking for this screen
        TorontoWasteApp.get(this).appComponent?.plus(WasteModule())?.inject(this)
        // Tracks one "Loaded a screen" event each time this activity is created.
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
                .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_ITEM_DETAILS))

        // Injection must run first, because setUpView reads the lateinit mInstructionAdapter and
        // would throw if it were unset.
        setUpView()
        // The view is attached before loading so that the progress callbacks and the loaded item
        // reach this activity.
        mPresenter.attachView(this)
        // The cast throws when the extra is absent, so launch this screen through start().
        mPresenter.loadWasteItem(intent.getStringExtra(EXTRA_WASTE_ITEM_NAME) as String)
    }


    /**
     * Handles the generic operations needed to set up this activity's view, including
     * the custom action bar and adapter for the list of disposal instructions.
     */
    private fun setUpView()
    {
        // Set up the custom Toolbar
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.action_bar_title).text = getString(R.string.waste_item_detail_title)

        // Set up the list of disposal instructions
        findViewById<RecyclerView>(R.id.waste_item_instruction_list).isNestedScrollingEnabled = false
        // Nested scrolling is off, so the list scrolls with its enclosing layout rather than on
        // its own.
        findViewById<RecyclerView>(R.id.waste_item_instruction_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.waste_item_instruction_list).adapter = mInstructionAdapter
    }


    /**
     * Fills in the view elements in this screen with information from the given [WasteItem]: its name,
     * category, image if there is one, and instructions.
     */
    override fun displayWasteItem(wasteItem: WasteItem)
    {
        // Fetch the image for the waste item if there is one
        if (wasteItem.image.isNotBlank())
        {
            // The bitmap comes back later through displayWasteItemImage, or noWasteItemImage if
            // loading fails.
            mPresenter.loadWasteItemImage(wasteItem.image)
            findViewById<ImageView>(R.id.waste_item_image).contentDescription =
                    String.format(getString(R.string.item_image_generic_talkback), wasteItem.name)
        }
        else
        {
            // GONE rather than INVISIBLE, so a blank image name leaves no empty space in the
            // layout.
            findViewById<ImageView>(R.id.waste_item_image).visibility = View.GONE
        }

        // Fill in other elements
        findViewById<TextView>(R.id.waste_item_name).text = wasteItem.name
        // The raw category text is shown even when it matches no WasteCategory.
        findViewById<TextView>(R.id.waste_item_category_name).text = wasteItem.category
        val category = WasteCategory.findByApiName(wasteItem.category)
        if (category != null)
        {
            // With an unknown category, the icon and its description keep their layout defaults.
            findViewById<ImageView>(R.id.waste_item_category_image).setImageResource(category.iconRes)
            findViewById<ImageView>(R.id.waste_item_category_image).contentDescription =
                    String.format(getString(R.string.item_image_category_generic_talkback), wasteItem.category)
        }

        // Fill in the instructions list
        mInstructionAdapter.setData(wasteItem.instructions)
    }


    /**
     * Sets the image for this waste item
     */
    override fun displayWasteItemImage(bitmap: Bitmap)
    {
        findViewById<ImageView>(R.id.waste_item_image).setImageBitmap(bitmap)
    }


    /**
     * Shows a plain placeholder color because the image for this waste item could not be loaded
     */
    override fun noWasteItemImage()
    {
        // A color resource works here and fills the image view with that flat color.
        findViewById<ImageView>(R.id.waste_item_image).setImageResource(R.color.whiteDark)
    }


    override fun showProgressBar()
    {
    }


    override fun hideProgressBar()
    {
    }
}
