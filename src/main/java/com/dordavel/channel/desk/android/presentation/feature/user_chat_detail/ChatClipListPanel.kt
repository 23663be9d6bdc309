/*
 * The chat clip list panel: it loads its own content, so it carries no state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

data object ChatClipListPanel : UserChatPanel
