/*
 * The user screen's tabs in pager order: the user's info, then the user's chat history. Each tab
 * names its label's translation key; fromPosition maps a pager position back to its tab.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys

enum class UserTab(val label: TranslationKey) {
    Info(TranslationKeys.userInfo),
    ChatHistory(TranslationKeys.userProfile.chatHistory);

    companion object {
        fun fromPosition(position: Int): UserTab = entries[position]
    }
}
