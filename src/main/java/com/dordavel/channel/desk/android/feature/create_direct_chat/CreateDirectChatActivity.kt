/*
 * Hosts the direct chat creation screen in Compose. It passes the inherited channelId and
 * managerId to the screen and finishes the activity when back is clicked.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import app.activity.base.bezierThemeContent as setComposeContent

class CreateDirectChatActivity : CreateDirectChatActivityBase() {
    private var pendingValue: String? = null

    fun setPendingValue(pendingValue: String?) {
        this.pendingValue = pendingValue
    }

    override fun onCreate(): Boolean {
        setComposeContent {
            CreateDirectChatScreen(
                channelId = channelId,
                managerId = managerId,
                onBack = {
                    finish()
                },
            )
        }
        return true
    }
}
