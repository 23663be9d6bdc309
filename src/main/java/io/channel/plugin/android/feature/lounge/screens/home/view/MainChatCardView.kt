/*
 * Shows one chat as a card: a message preview, a message-input button, and a row with the chat's
 * operating status. setItem stores the chat id and fills all three parts; until it is called, taps
 * do nothing. Both the card and the input button report a tap through onChatClick, and a long
 * press on the card goes to onChatLongClick. The status row comes from bindChatOperation, which
 * calls back with the chat's operation and is tied to this view through bind(this).
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChatOperation

internal class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle = BindingLifecycle.VIEW

    /**
     * Stays null until setItem runs, so the listeners in init ignore taps on an empty card.
     */
    private var chatId: String? = null

    /**
     * Defaults to a no-op, so the owner only needs to set it if it wants tap events.
     */
    var onChatClick: (String) -> Unit = {}

    var onChatLongClick: (String) -> Unit = {}

    override fun initBinding() = ChViewMainChatCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.chViewMainChat.setOnClickListener {
            chatId?.let { onChatClick.invoke(it) }
        }
        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let { onChatLongClick.invoke(it) }
            // Returning true marks the long press as consumed, so Android does not also send a
            // normal click to onChatClick.
            return@setOnLongClickListener true
        }
        // The input button opens the chat through the same callback as the card, not through a
        // separate send action.
        binding.chButtonMessageInputView.setOnClickListener {
            chatId?.let { onChatClick.invoke(it) }
        }
    }

    fun setItem(messageItem: ChatMessageContentItem) {
        chatId = messageItem.chatId
        binding.chViewMainChat.setItem(messageItem)
        // AI chats show the Alf input placeholder, and other chats show the normal message
        // placeholder.
        binding.chButtonMessageInputView.setButtonTextKey(if (messageItem.isAi) "ch.alf.input_placeholder" else "ch.message_input.placeholder")

        bindChatOperation(messageItem.userChat) { operation: ChannelOperation? ->
            binding.chViewMainChatManagerWorkingState.apply {
                // With no operation data the whole status row is hidden, and return@apply skips
                // setState.
                if (operation == null) {
                    visibility = View.GONE
                    return@apply
                } else {
                    visibility = View.VISIBLE
                }

                // The fixed arguments rule out some states: because isMultiOperation is false and
                // allowNewChat is true, Hidden is never chosen, and because
                // shouldShowOperatorProfile is false, ManagersType is never chosen. The result is
                // therefore Alf, IconType or an out-of-operation state.
                setState(
                    ManagerWorkingStateView.State.create(
                        shouldShowOperatorProfile = false,
                        inOperation = operation.inOperation,
                        expectedResponseDelay = ExpectedResponseDelay.fromValue(operation.expectedResponseDelay),
                        awayOption = AwayOption.fromValue(operation.awayOption),
                        nextOperatingAt = operation.nextOperatingAt,
                        operator = emptyList(),
                        useAlf = messageItem.userChat.handlingType == "alf",
                        isMultiOperation = false,
                        allowNewChat = true
                    )
                )
            }
        }.bind(this)
    }
}
