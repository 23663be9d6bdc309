/*
 * Renders one message as a bubble popup. onShow fills the message contents and the optional form,
 * hiding each part that has nothing to show, and wires link, action-button and marketing-image
 * clicks. Callbacks passed to the setters read chatId and alertLevel from the base class when
 * clicked, so clicks after hide send nothing. setPopupPosition anchors the popup to the top or
 * bottom of its FrameLayout parent and only works once FrameLayout params are attached.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.desk.android.domain.model.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

internal class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so action clicks are dropped until a listener is set. onShow's handler
     * looks it up at click time, so a listener set later still applies.
     */
    private var actionButtonClickListener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit = { _, _, _, _ -> }

    override fun initBinding(): ChPluginViewPushBubbleBinding = ChPluginViewPushBubbleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onHide() {
        // Do nothing
    }

    override fun onShow(item: MessageContentItem) {
        binding.chCardBubblePopupContents.apply {
            if (item.hasNoPopUpContents) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.chViewBubblePopup.setItem(item)
                // Sends a marketing click event with the chatId current at click time, then closes
                // the popup.
                binding.chViewBubblePopup.setOnLinkClickListener { link ->
                    MarketingAction.sendClickEvent(item.marketing, link, chatId)
                    UserAction.closePopUp()
                }
                // Forwards only when both the current chatId and the item's messageId are
                // non-null. Otherwise the click is dropped.
                binding.chViewBubblePopup.setOnActionButtonClickListener { action ->
                    chatId?.let { chatId ->
                        item.messageId?.let { messageId ->
                            actionButtonClickListener(chatId, item.marketing, messageId, action)
                        }
                    }
                }
                // The image handler is wired only when the marketing has an image link URL. It
                // logs a click and then opens that URL.
                item.marketing?.imageLinkUrl?.let { imageLinkUrl ->
                    binding.chViewBubblePopup.setOnMarketingImageClickListener {
                        MarketingAction.sendClickEvent(
                            item.marketing,
                            imageLinkUrl,
                            chatId
                        )
                        Executor.executeLinkAction(
                            this@BubblePopupView.context,
                            imageLinkUrl,
                            LinkType.URL
                        )
                    }
                }
            }
        }
        // The form section is shown only when the item carries a form, which is passed to setItem
        // with a null second argument.
        binding.chLayoutBubblePopupForm.apply {
            val form = item.form
            if (form == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.chFormBubblePopup.setItem(form, null)
            }
        }
    }

    override fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit) {
        actionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (chatId: String) -> Unit) {
        // Clicks after hide are ignored because chatId is then null.
        binding.chRootBubblePopup.setOnClickListener {
            chatId?.let {
                listener(it)
            }
        }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit) {
        // Also passes the alert level stored by show, which may be null.
        binding.chButtonPopUpClose.setOnClickListener {
            chatId?.let {
                listener(it, alertLevel)
            }
        }
    }

    fun setPopupPosition(bubbleOption: BubbleOption?) {
        val option = bubbleOption ?: BubbleOption()
        // Returns with nothing changed unless both this view and its container use
        // FrameLayout.LayoutParams.
        val frameLayoutParams = layoutParams as? FrameLayout.LayoutParams ?: return
        val containerLayoutParams = binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return

        // The container copies this view's own horizontal margins.
        val marginLeft = frameLayoutParams.leftMargin
        val marginRight = frameLayoutParams.rightMargin

        // Padding goes on the side facing away from the anchored edge: top padding at the bottom,
        // bottom padding at the top.
        val bottomMargin = Utils.dpToPx(4f)

        when (option.position) {
            BubblePosition.BOTTOM -> {
                frameLayoutParams.gravity = Gravity.BOTTOM
                // The margin is truncated, so a pixelsYMargin of 24.6 gives a 24 px bottom margin.
                containerLayoutParams.setMargins(marginLeft, 0, marginRight, option.pixelsYMargin.toInt())
                binding.chLayoutBubblePopupContainer.setPadding(0, bottomMargin.toInt(), 0, 0)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }
            BubblePosition.TOP -> {
                frameLayoutParams.gravity = Gravity.TOP
                containerLayoutParams.setMargins(marginLeft, option.pixelsYMargin.toInt(), marginRight, 0)
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, bottomMargin.toInt())
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }
            else -> { /* no - op */ }
        }

        // Assigning the changed params back makes the views lay out again with them.
        layoutParams = frameLayoutParams
        binding.chLayoutBubblePopupContainer.layoutParams = containerLayoutParams
    }
}
