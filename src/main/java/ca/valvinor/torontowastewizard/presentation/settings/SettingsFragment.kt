/*
 * Shows the settings screen, with a list of every SettingType value, a back button and the app
 * version. onCreateView injects the adapter and repository through a SettingsModule subcomponent
 * before inflating. That way both lateinit fields are ready when onViewCreated logs a screen-load
 * event and setUpView wires the list. The fragment is the adapter's click listener and opens the
 * screen that matches each tapped row.
 */
package ca.valvinor.torontowastewizard.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.SettingType
import ca.valvinor.torontowastewizard.data.repository.SettingsRepository
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactActivity
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule
import ca.valvinor.torontowastewizard.presentation.settings.feedback.FeedbackActivity
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyActivity
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsActivity
import ca.valvinor.torontowastewizard.presentation.start.tutorial.TutorialActivity

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class SettingsFragment : Fragment(), BaseRecyclerAdapter.OnItemClickListener<SettingType> {

    @Inject
    lateinit var mSettingsAdapter: SettingsAdapter
    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to happen here, before onViewCreated reads the lateinit fields;
        // appComponent is forced non-null.
        TorontoWasteApp.get(requireContext()).appComponent!!.plus(SettingsModule()).inject(this)
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN").track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_SETTINGS))

        setUpView()
    }

    private fun setUpView() {
        // view is non-null here because setUpView runs only from onViewCreated.
        view!!.findViewById<TextView>(R.id.action_bar_title).setText(R.string.settings_title)
        view!!.findViewById<ImageView>(R.id.action_bar_back).setOnClickListener {
            // Back is delegated to the host activity; nothing happens if the fragment is detached.
            activity?.onBackPressed()
        }

        view!!.findViewById<RecyclerView>(R.id.settings_list).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.settings_list).layoutManager = LinearLayoutManager(context)
        // The listener is set before data and adapter are attached, so the first click already
        // reaches onItemClick.
        mSettingsAdapter.setOnItemClickListener(this)
        // Rows follow the enum's declaration order.
        mSettingsAdapter.setData(SettingType.values().asList())
        view!!.findViewById<RecyclerView>(R.id.settings_list).adapter = mSettingsAdapter

        // A null version name shows as empty text.
        view!!.findViewById<TextView>(R.id.version_name_text_view).text = settingsRepository.loadVersionName() ?: ""
    }

    override fun onItemClick(item: SettingType, position: Int) {
        // Any SettingType not listed falls into the empty else branch, so its row does nothing.
        when (item) {
            SettingType.FEEDBACK -> FeedbackActivity.start(requireContext())
            SettingType.CONTACT_US -> ContactActivity.start(requireContext())
            SettingType.TERMS_OF_SERVICE -> TermsActivity.start(requireContext())
            SettingType.PRIVACY_STATEMENT -> PrivacyActivity.start(requireContext())
            SettingType.TUTORIAL -> TutorialActivity.start(requireContext(), true)
            else -> {
            }
        }
    }
}
