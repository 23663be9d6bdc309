/*
 * Hosts the Compose chat tag screen inside the Bezier theme. It passes the base activity's
 * channelId, its managerId as userChatId, the conversation tag data and processState.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag

import app.activity.base.bezierThemeContent
import app.chattag.ui.ApplyChatTagScreen

class ApplyChatTagActivity : ApplyChatTagBaseActivity() {
    /**
     * This defaults to idle and is handed to the screen when onCreate sets the content.
     */
    var processState: ConversationProcess = ConversationProcess.IdleConversationProcess

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ApplyChatTagScreen(
                channelId = channelId,
                userChatId = managerId,
                conversationMultiChatTag = conversationMultiChatTag,
                processState = processState
            )
        }
        return true
    }
}
