/*
 * The lounge's home screen: the channel's name, the user's main chat as a card, the other chats
 * with alerts or unread messages as rows, and the ways to reach the channel. HomeScreenPresenter
 * feeds it from the lounge data the lounge screen hands on; a tap on a chat goes to onChatClick,
 * the close button to onClose. Links, messengers and calls open outside the lounge.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.ChatMessageView
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.view.ChLoadingBox
import io.channel.plugin.android.view.base.ChFrameLayout

internal class HomeScreenView(
    context: Context,
    private val onChatClick: (chatId: String) -> Unit,
    private val onClose: () -> Unit,
) : ChFrameLayout(context), HomeScreenContract.View {

    init {
        // Before the presenter, which reports the contacts as it is made.
        LayoutInflater.from(context).inflate(R.layout.ch_view_home_screen, this, true)
    }

    private val presenter: HomeScreenContract.Presenter = HomeScreenPresenter(
        view = this,
        canCall = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
        appearanceProvider = AppearanceProvider(context),
    )

    init {
        requireViewById<android.view.View>(R.id.ch_buttonHomeScreenClose).setOnClickListener { onClose() }
        requireViewById<MainChatCardView>(R.id.ch_cardHomeScreenMainChatCard).onChatClick = onChatClick
        presenter.init()
    }

    fun updateLoungeDataState(state: LoungeBundleState) = presenter.updateLoungeDataState(state)

    fun release() = presenter.release()

    override fun onHomeStateChange(state: LoadState<Unit>) {
        requireViewById<ChLoadingBox>(R.id.ch_loadingBoxHomeScreen).setState(state) {}
    }

    override fun onChatsChange(mainChatItem: ChatMessageContentItem?, unreadChatItems: List<ChatMessageContentItem>) {
        requireViewById<MainChatCardView>(R.id.ch_cardHomeScreenMainChatCard).apply {
            isVisible = mainChatItem != null
            mainChatItem?.let { setItem(it) }
        }
        requireViewById<LinearLayout>(R.id.ch_stackHomeScreenUnreadChats).apply {
            removeAllViews()
            unreadChatItems.forEach { item ->
                addView(ChatMessageView(context).apply {
                    setItem(item)
                    setOnClickListener { onChatClick(item.chatId) }
                })
            }
        }
    }

    override fun onContactsChange(contacts: List<Contact>) {
        requireViewById<IntegratedMessengersCardView>(R.id.ch_cardHomeScreenIntegratedMessengers).apply {
            isVisible = contacts.isNotEmpty()
            setContacts(
                contacts,
                onLinkClickListener = { link -> link?.let(::openUrl) },
                onCallClickListener = { number -> IntentUtils.setPhone(context, number).startActivity() },
                onMessengerClickListener = { name -> presenter.fetchConnect(name) },
                onMediumLinkClickListener = { channelId, appId -> presenter.fetchMediumLink(channelId, appId) },
            )
        }
    }

    override fun onConnectFetch(url: String) {
        IntentUtils.setApp(context, url).startActivity()
    }

    override fun onWebActionHandled(url: String) = openUrl(url)

    /** The lounge hosts no web app view, so a web app's result and close have nothing to show. */
    override fun onWamActionHandled(result: ActionHandledResult.Success.Wam) = Unit

    override fun onWamCloseHandled() = Unit

    override fun onActionErrorHandled(type: ActionHandlerErrorType) {
        Toast.makeText(context, ResUtils.getString(context, "ch.common_error"), Toast.LENGTH_SHORT).show()
    }

    /** The home shows no lounge media, app widgets or reading progress. */
    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) = Unit

    override fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>) = Unit

    override fun onReadingChange(isReading: Boolean) = Unit

    override fun scrollToTop() {
        requireViewById<ScrollView>(R.id.ch_scrollHomeScreen).scrollTo(0, 0)
    }

    private fun openUrl(url: String) {
        IntentUtils.setUrl(context, url).startActivity()
    }
}
