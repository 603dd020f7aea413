/*
 * Shows the notifications screen, which has a settings button and a list of notifications. When
 * its view is created, it injects its presenter and adapter from the app component and attaches
 * itself to the presenter. It then connects the list to the adapter and asks the presenter to load
 * notifications and mark them viewed. Loaded lists come back through showNotifications into the
 * adapter, and the presenter is detached when the view is destroyed.
 */
package ca.valvinor.torontowastewizard.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.NotificationModel
import ca.valvinor.torontowastewizard.presentation.notifications.adapter.NotificationsAdapter
import ca.valvinor.torontowastewizard.presentation.notifications.dagger.NotificationsModule
import ca.valvinor.torontowastewizard.presentation.settings.SettingsActivity

import javax.inject.Inject

class NotificationsFragment : Fragment(), INotificationsView {

    @Inject
    lateinit var notificationsPresenter: INotificationsPresenter

    @Inject
    lateinit var notificationsAdapter: NotificationsAdapter

    companion object {
        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to run first, because the next line and the later lifecycle methods read
        // the lateinit presenter and adapter fields.
        TorontoWasteApp[requireContext()].appComponent?.plus(NotificationsModule())?.inject(this)
        notificationsPresenter.attachView(this)
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set on the list before loading starts, so any result that arrives goes to
        // a list that can display it.
        setupView()
        notificationsPresenter.loadNotifications()
        notificationsPresenter.setNotificationsViewed()
    }

    override fun onDestroyView() {
        // Detaching before super clears the presenter's view reference and its subscriptions, so
        // no emission reaches a view that is being destroyed.
        notificationsPresenter.detachView()
        super.onDestroyView()
    }

    private fun setupView() {
        requireView().findViewById<ImageView>(R.id.notifications_settings).setOnClickListener {
            SettingsActivity.start(requireActivity())
        }

        requireView().findViewById<RecyclerView>(R.id.notifications_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter
        }
    }

    override fun showNotifications(notifications: List<NotificationModel>) {
        notificationsAdapter.setData(notifications)
    }
}
