/*
 * Shows one message thread in a themed Compose screen and decides which push events this activity
 * handles.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import app.chat.action.ChatAction2 as ChatAction
import app.activity.base.bezierThemeContent as setThemedContent
import com.dordavel.channel.desk.android.model.event.PushBus
import app.ui.theme.BezierTheme

class ThreadActivity : ThreadActivityBase() {

    /**
     * Must be set before onCreate runs, because both onCreate and canHandlePushBus read it, and
     * reading it unset throws.
     */
    lateinit var rootMessageId: String
    var messageId: String? = null
    var uiState: ChatAction? = null

    override fun canHandlePushBus(obj: PushBus): Boolean {
        val isCurrentGroup = groupType != obj.message.chatType || subtitle != obj.message.chatId
        val isCurrentThread = obj.message.rootMessageId == rootMessageId

        // Returns true when the push's chat type or chat id differs from this screen's, or when
        // its root message belongs to another thread.
        return isCurrentGroup || !isCurrentThread
    }

    override fun onCreate(): Boolean {
        setThemedContent(
            lightSystemBars = true,
            contentColor = { BezierTheme.colorsV3.surface }
        ) {
            ThreadScreen(
                chatType = groupType,
                chatId = subtitle,
                rootMessageId = rootMessageId,
                messageId = messageId,
                onFinish = this::finishWithAnimation
            )
        }
        return true
    }
}
