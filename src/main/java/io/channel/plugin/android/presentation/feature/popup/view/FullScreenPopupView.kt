/*
 * Shows a marketing message as a full-screen popup and sends taps on it back to the host. onShow
 * loads the item into the content view, picks the close-button style, installs tap handlers and
 * records a view event; onHide clears the content. Host callbacks live in fields that the tap
 * handlers read only when a tap happens, so they can be set before or after onShow. Taps reach the
 * host only while chatId is non-null.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.desk.android.model.api.webPagePreviewUrl
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Executor
import io.channel.desk.android.domain.model.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The default does nothing, so taps made before a host registers a listener are dropped.
     */
    private var onPopupClickListener: (String) -> Unit = { /* nothing */ }

    private var onActionButtonClickListener: (String, Marketing?, String, Action) -> Unit
    = { _, _, _, _ -> /* nothing */ }

    /**
     * Files that are missing count as not previewable because of the `== true` check. A
     * previewable file or a web-page preview gets the Dark style, and any other content gets
     * Light.
     */
    private fun MessageContentItem.getCloseButtonColor(): CancelButton.Type {
        return when {
            files?.any{ it.isPreviewable } == true || webPage?.webPagePreviewUrl != null -> CancelButton.Type.Dark
            else -> CancelButton.Type.Light
        }
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(item.getCloseButtonColor())

        // Handlers are installed again on every show so they capture this item's marketing and
        // messageId.
        setupClickListeners(item)

        // A null marketing is passed through to sendViewEvent unchanged.
        MarketingAction.sendViewEvent(item.marketing, chatId)
    }

    override fun setOnActionButtonClickListener(
        listener: (String, Marketing?, String, Action) -> Unit
    ) {
        onActionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        onPopupClickListener = listener
    }

    /**
     * The host callback is attached straight to the button rather than stored, so each call
     * replaces the last one. alertLevel is read at tap time.
     */
    override fun setOnPopupCloseButtonClickListener(
        listener: (String, AlertLevel?) -> Unit
    ) {
        binding.chButtonPopupClose.setOnClickListener {
            chatId?.let { listener.invoke(it, alertLevel) }
        }
    }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        // Attaching to this view makes the inflated layout its child.
        return ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupClickListeners(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setOnClickListener {
            chatId?.let { onPopupClickListener.invoke(it) }
        }

        val marketing = item.marketing

        binding.chPopupFullScreenPopupContent.setOnContentItemClickListener { contentItem ->
            when (contentItem) {
                // With an image link, the tap records a click and opens the URL. Without one, it
                // acts like a tap on the popup itself.
                FullScreenPopupContentView.ContentItem.Media -> {
                    val link = marketing?.imageLinkUrl

                    if (link != null) {
                        MarketingAction.sendClickEvent(marketing, link, chatId)

                        Executor.executeLinkAction(
                            context,
                            link,
                            LinkType.URL
                        )
                    } else {
                        chatId?.let { chatId -> onPopupClickListener.invoke(chatId) }
                    }
                }
                FullScreenPopupContentView.ContentItem.Volume -> {
                    // A volume toggle only records a click, with no link.
                    MarketingAction.sendClickEvent(marketing, null, chatId)
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    val link = contentItem.link
                    // The click is recorded and the popup is closed, but the link is not opened
                    // here.
                    MarketingAction.sendClickEvent(marketing, link, chatId)
                    UserAction.closePopUp()
                }
                is FullScreenPopupContentView.ContentItem.ActionButton -> {
                    // An action button needs a chat, a message and a marketing, and if any is
                    // missing the tap is ignored.
                    val chatId = chatId ?: return@setOnContentItemClickListener
                    val messageId = item.messageId ?: return@setOnContentItemClickListener
                    val currentMarketing = item.marketing ?: return@setOnContentItemClickListener
                    onActionButtonClickListener.invoke(
                        chatId,
                        currentMarketing,
                        messageId,
                        contentItem.action
                    )
                }
                else -> { }
            }
        }
    }

}
