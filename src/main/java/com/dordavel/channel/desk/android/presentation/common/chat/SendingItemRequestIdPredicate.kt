/*
 * Matches a sending item whose requestId equals that of the item in an AddSendingItems action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import log.content.SendingMessageItem

internal class SendingItemRequestIdPredicate(
    private val action: ChatAction
) : (SendingMessageItem) -> Boolean {

    override fun invoke(item: SendingMessageItem): Boolean {
        // The cast throws for any other action type.
        return item.requestId == (action as ChatAction.AddSendingItems).item.requestId
    }

}
