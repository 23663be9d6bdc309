/*
 * The screens of the lounge's navigation tab, each with its tab icon and the translation key of
 * its label.
 */
package io.channel.plugin.android.feature.lounge.screens

import com.dordavel.channel.plugin.android.R

enum class LoungeScreenType(val iconDrawableRes: Int, val descriptionTranslationKey: String) {
    Home(R.drawable.ch_icon_home_selector, "ch.tab_title.lounge"),
    Chats(R.drawable.ch_icon_chat_progress_selector, "ch.tab_title.user_chats"),
}
