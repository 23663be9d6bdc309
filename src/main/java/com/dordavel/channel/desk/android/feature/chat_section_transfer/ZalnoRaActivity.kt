/*
 * Shows the section-transfer screen inside bezierThemeContent, passing it ids from the base
 * activity and closing the activity when the screen reports an error.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import app.activity.base.bezierThemeContent

class ZalnoRaActivity : ZalnoRaBaseActivity() {

    /**
     * Must be assigned before onCreate builds the screen, or reading it throws.
     */
    lateinit var originalTeamChatSectionId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ZalnoRaScreen(
                channelId = channelId,
                managerId = managerId,
                chatType = groupType,
                chatId = subtitle,
                originalTeamChatSectionId = originalTeamChatSectionId,
                onBackPress = { finish() },
            )
        }
        return true
    }
}
