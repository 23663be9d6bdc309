/*
 * Adapts a six-argument content composable into a no-argument composable lambda by capturing the
 * date click handler, message action handler, chat state item and text entity when it is built. On
 * each invocation it either skips or forwards those values to the content, unchanged and in that
 * order.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.chat.action.ChatDateClickHandler
import app.chat.action.DateClickHandler
import chatstate.ChatStateItem
import app.chat.action2.MessageActionHandler
import app.entity.TextEntity

/**
 * Content composable lambda passing the captured values to the given content.
 */
internal class ChatContentLambda(
    private val content: (DateClickHandler, MessageActionHandler, ChatStateItem, TextEntity, Composer, Int) -> Unit,
    private val dateClickHandler: ChatDateClickHandler,
    private val messageActionHandler: MessageActionHandler,
    private val chatState: ChatStateItem,
    private val textEntity: TextEntity,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bits 0 and 1 of changed equal exactly 2 and the composer is skipping;
        // changed 2 skips, while 1 or 3 always runs the content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(1277185265, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:418)")
        // The captured ChatDateClickHandler is passed where the content expects a
        // DateClickHandler, and the constant 6 is always passed as its changed flags.
        content(dateClickHandler, messageActionHandler, chatState, textEntity, composer, 6)
        if (isTraceInProgress()) traceEventEnd()
    }
}
