/*
 * Shows the manager contact results page of the search lounge, with a CountryCodePresenter driving
 * a ContactListAdapter. The init block hands the presenter this view, the adapter and the device's
 * country code, then initializes it with the channel, chat and shared recent adapter before
 * binding the list. Tapping a manager loads commands and logs the presenter's click event, then
 * opens that manager's profile only when both channelId and managerId are present.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import com.dordavel.channel.desk.android.databinding.FragmentSearchBinding
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import app.contact.list.ContactListAdapter
import app.util2.CountryUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.profile.launch.ProfileIntentFactory
import app.search.CountryCodePresenter
import app.search.ScrollableListView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@AndroidEntryPoint
class ManagerContactSearchFragmentPage(
    val activity: SearchLoungeActivity,
    channelId: String?,
    managerId: String?,
    chatId: String?
): Hilt_ManagerContactSearchFragmentPage(activity, channelId, managerId), ScrollableListView {

    override val title: String =
        Defaults.strings.search.managers.title.text.resolveString(context)

    /**
     * The command load and the click log run before the null checks, so they happen on every tap,
     * even when no profile can be opened.
     */
    private val managerAdapter = ContactListAdapter({ manager ->
        presenter.loadCommands(channelId ?: "")
        logMixpanel(presenter.getResultClickEvent())

        channelId ?: return@ContactListAdapter
        managerId ?: return@ContactListAdapter
        // The launcher is built from this page's managerId, while launch receives the id of the
        // manager that was tapped.
        ProfileIntentFactory.createLauncher(context, channelId, managerId).launch(manager.id)
    })

    @Inject
    override lateinit var presenter: CountryCodePresenter

    /**
     * The presenter gets its view, its adapter model and the country code before initialize is
     * called with the shared recentAdapter.
     */
    init {
        presenter.attachView(this)
        presenter.setAdapterModel(managerAdapter)
        presenter.selectCountryCode(CountryUtils.getCountryCode(context))
        presenter.initialize(channelId, chatId, this, recentAdapter)
        initSearchChipFilter()
        binding.secondRecyclerView.adapter = managerAdapter
    }

    companion object Factory {
        fun create(
            activity: SearchLoungeActivity,
            channelId: String?,
            managerId: String?,
            chatId: String?
        ) = ManagerContactSearchFragmentPage(activity, channelId, managerId, chatId)
    }

    /**
     * The cast throws ClassCastException if binding is any other binding type.
     */
    override fun scrollToTop() {
        (binding as FragmentSearchBinding).secondRecyclerView.scrollToPosition(0)
    }

}
