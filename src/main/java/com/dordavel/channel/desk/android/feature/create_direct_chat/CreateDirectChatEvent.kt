/*
 * One-shot events of the create direct chat screen: a manager was picked, which ends the screen
 * with that manager's id as its result.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

sealed interface CreateDirectChatEvent {
    data class ManagerSelectedEvent(val managerId: String) : CreateDirectChatEvent
}
