/*
 * Shows the user chat panels screen in the bezier theme, passing the IDs and finishing the
 * activity on dismiss.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.activity.base.bezierThemeContent

class TorviLinActivity : TorviLinActivityBase() {
    /**
     * Must be set before onCreate runs, because reading an unset lateinit throws.
     */
    lateinit var userId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            TorviLinScreen(
                channelId = channelId,
                managerId = managerId,
                userChatId = subtitle,
                userId = userId,
                onBackPressed = { finish() }
            )
        }
        return true
    }
}
