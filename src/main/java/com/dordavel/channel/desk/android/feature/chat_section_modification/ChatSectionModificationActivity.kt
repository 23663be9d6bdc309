/*
 * Shows the chat section edit screen in the app theme and finishes the activity when that screen
 * asks to close.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import app.activity.base.bezierThemeContent

class ChatSectionModificationActivity : ChatSectionModificationBaseActivity() {

    /**
     * Must be set before onCreate runs, or reading it throws.
     */
    lateinit var sectionId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ChatSectionModificationScreen(
                channelId = channelId,
                managerId = managerId,
                sectionId = sectionId,
                onBackPress = { finish() }
            )
        }
        return true
    }
}
