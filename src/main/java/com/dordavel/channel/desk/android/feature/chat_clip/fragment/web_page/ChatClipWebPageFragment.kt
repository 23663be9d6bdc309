/*
 * Shows a chat's web page clips in a list, opens a page on tap, and offers a jump back to the chat
 * it came from. The presenter gets the adapter and a first load request at construction, and the
 * RecyclerView is bound to that same adapter. Results come back through ChatClipWebPageView as
 * empty-state and error calls.
 */
package com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page.Hilt_ChatClipWebPageFragment
import com.dordavel.channel.desk.android.databinding.FragmentChatClipWebPageBinding
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity
import com.dordavel.channel.desk.android.feature.chat_clip.ClipClickListener
import com.dordavel.channel.desk.android.model.error.ChannelError
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.withIntentFlags
import app.util2.IntentBuilder
import io.channel.desk.android.domain.enumerate.ChatType
import javax.inject.Inject
import app.launch.action.LaunchAction
import app.main.MainLauncher
import app.resources.Attrs
import com.dordavel.channel.desk.android.R
import app.resources.Icons
import dialog.sheet.ButtonsBottomSheetDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import webpageadapter.ChatClipWebPageAdapter
import chat.clip.ChatClipWebPageItem
import webpagecontract.ChatClipWebPagePresenter
import webpagecontract.ChatClipWebPageView

@AndroidEntryPoint
class ChatClipWebPageFragment(
    private val activity: ChatClipActivity,
    private val channelId: String,
    private val managerId: String?,
    chatType: ChatType,
    chatId: String?,
) : Hilt_ChatClipWebPageFragment<FragmentChatClipWebPageBinding>(activity),
    ChatClipWebPageView,
    ClipClickListener<ChatClipWebPageItem> {

    @Inject
    override lateinit var presenter: ChatClipWebPagePresenter

    private var adapter = ChatClipWebPageAdapter(this) {
        presenter.loadClips(channelId, chatType, chatId)
    }

    /**
     * The adapter is attached before the first load so loaded clips have somewhere to go.
     */
    init {
        presenter.attachAdapter(adapter)
        presenter.loadClips(channelId, chatType, chatId)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // No item animator, so list updates are applied without RecyclerView's default
            // animations.
            itemAnimator = null
            adapter = this@ChatClipWebPageFragment.adapter
        }
    }

    /**
     * When the clip has no web page, webPage is null and a null url is passed straight to
     * IntentBuilder.webView.
     */
    override fun onClipInfoClick(clip: ChatClipWebPageItem) {
        val webPage = clip.info.webPage
        IntentBuilder.webView(
            activity = activity,
            url = webPage?.url
        ).putRootFlag()
    }

    /**
     * Unlike the file list, this sheet offers only the open-in-chat action and no download.
     */
    override fun onClipMoreClick(clip: ChatClipWebPageItem) {
        ButtonsBottomSheetDialog(context)
            .addButton(
                iconDrawableId = Icons.icon24_open_r,
                messageText = Defaults.strings().chat().clip().openInChat().resolveString(context),
                textColorId = R.color.text_neutral,
                iconColorId = R.color.text_neutral,
                listener = { openPageInfo(clip, this) }
            )
            .show()
    }

    override fun showEmptyState(isEmpty: Boolean) {
        // The list and the empty view swap visibility, so exactly one is shown.
        binding.recyclerView.visibility = when (isEmpty) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        binding.emptyView.visibility = when (isEmpty) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun showError(error: ChannelError) {
        activity.showChannelError(error)
    }

    /**
     * Returns without launching when the chat link cannot be parsed into a LaunchAction. Otherwise
     * it brings up the main screen single-top, carrying that action.
     */
    private fun openPageInfo(clip: ChatClipWebPageItem, it: ChatClipWebPageFragment) {
        val action = LaunchAction.fromChatLink(clip.chatLink) ?: return
        MainLauncher
            .create(it.activity)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .startWithOptional(
                channelId = it.channelId,
                optionalExtraConsumer = { optionalExtra -> optionalExtra.setAction(action) }
            )
    }
}
