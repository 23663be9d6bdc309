/*
 * Hosts the Compose chat tag screen inside the Bezier theme. It passes the base activity's
 * channelId and managerId, the chat id that the launch reads into subtitle as userChatId, and
 * processState.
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
                managerId = managerId,
                userChatId = subtitle,
                processState = processState
            )
        }
        return true
    }
}
