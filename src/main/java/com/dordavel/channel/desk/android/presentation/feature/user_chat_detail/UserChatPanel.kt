/*
 * Sealed root type of all panels; Snippet carries an id and display name.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

sealed interface UserChatPanel {

    data class Snippet(val id: String, val displayName: String): UserChatPanel

}
