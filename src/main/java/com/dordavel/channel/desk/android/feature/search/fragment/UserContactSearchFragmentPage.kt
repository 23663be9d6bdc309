/*
 * Shows user contact search results in a UserContactAdapter backed by a ChannelCountryPresenter.
 * At construction the page reads the device country code and registers a result launcher on the
 * hosting activity. The presenter is attached, given the country, given the adapter and
 * initialized only when channelId is non-null, while search setup and the empty view are always
 * installed. The empty view's button opens the create contact screen through resultLauncher, and
 * onCreateUserContactActivityResult receives the outcome.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import search.adapter.UserContactAdapter
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import app.contact.create.CreateUserContactLauncher
import app.util2.CountryUtils
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.registerActivityResult
import javax.inject.Inject
import app.search.ChannelCountryPresenter
import app.search.CountryCodeView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.user.launch.UserActivityLauncher

@AndroidEntryPoint
class UserContactSearchFragmentPage(
    val activity: SearchLoungeActivity,
    channelId: String?,
    managerId: String?,
    chatId: String?
): Hilt_UserContactSearchFragmentPage(activity, channelId, managerId), CountryCodeView {

    override val title: String =
        Defaults.strings.search.userContacts.text.resolveString(context)

    /**
     * Read once per page and passed to loadCountry together with the channel id.
     */
    private val locale: String = CountryUtils.getCountryCode(context)

    /**
     * Registered when the page is built, against the hosting activity, with the result handler
     * below as its callback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        activity.registerActivityResult(::onCreateUserContactActivityResult)

    @Inject
    override lateinit var presenter: ChannelCountryPresenter

    init {
        // As on the manager page, loading commands and logging the click run before the null
        // checks. The user screen opens only when both channelId and managerId are present.
        val historyAdapter: UserContactAdapter = UserContactAdapter(
            onClickUserContact = {
                presenter.loadCommands(channelId ?: "")
                logMixpanel(presenter.getResultClickEvent())

                channelId ?: return@UserContactAdapter
                managerId ?: return@UserContactAdapter
                UserActivityLauncher.launch(context, channelId, managerId).start(it.id)
            }
        )
        binding.secondRecyclerView.adapter = historyAdapter

        // Inside run, this is the non-null channel id, so the page is referred to as
        // this@UserContactSearchFragmentPage. With a null channelId none of these four calls
        // happen.
        channelId?.run {
            presenter.attachView(this@UserContactSearchFragmentPage)
            presenter.loadCountry(this, locale)
            presenter.setAdapterModel(historyAdapter)
            presenter.initialize(this, chatId, this@UserContactSearchFragmentPage, recentAdapter)
        }

        initSearchChipFilter()

        // The button is wired inside the empty view's own binding, so it only applies while the
        // empty view is showing.
        binding.loadWrapperLayout.setEmptyViewContent(DeviceContactSearchEmptyView(context).apply {
            this.binding.run {
                actionButton.text =
                    Defaults.deviceContact.deviceContactEmpty.buttonText.resolveString(context)
                messageText.text =
                    Defaults.deviceContact.emptyMessage.resolveString(context)

                actionButton.setOnClickListener {
                    // Without a channel id the button does nothing. A null managerId is replaced
                    // with an empty string before launching.
                    channelId ?: return@setOnClickListener
                    // Launching through resultLauncher sends the result to
                    // onCreateUserContactActivityResult, not to the activity's default handler.
                    CreateUserContactLauncher
                        .createNavigator(context, channelId, managerId ?: "")
                        .startForResult(resultLauncher)
                }
            }
        })
    }

    companion object Factory {
        fun create(
            activity: SearchLoungeActivity,
            channelId: String?,
            managerId: String?,
            chatId: String?
        ) = UserContactSearchFragmentPage(activity, channelId, managerId, chatId)
    }

    // Passes the result code 90 and its data on to the hosting activity and closes it.
    private fun onCreateUserContactActivityResult(result: ActivityResult) {
        // Any other result code is ignored and the search page stays open.
        if (result.resultCode == 90) {
            activity.setResult(90, result.data)
            activity.finish()
        }
    }

    /**
     * Uses the page's channelId, which may be null when the presenter was never initialized.
     */
    override fun onLoadMore() {
        presenter.loadHistory(channelId)
    }

}
