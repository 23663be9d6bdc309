/*
 * Shows the auto-assignable types screen in themed content with the channel, acting manager and
 * target manager ids, and finishes when back is clicked.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

import app.activity.base.bezierThemeContent

 class ChatAutoAssignableTypesActivity : BaseChatAssignableTypesActivity() {

    /**
     * Must be assigned before onCreate runs, since reading an unset lateinit property throws.
     */
    lateinit var targetManagerId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ChatAutoAssignableTypesScreen(
                channelId = channelId,
                managerId = managerId,
                targetManagerId = targetManagerId,
                onBackPressed = { finish() },
            )
        }
        return true
    }

}
