/*
 * Serializable progress state of a user chat, either in progress or completed.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserChatAlfState {
    @SerialName("inProgress") InProgress,
    @SerialName("completed") Completed,
}
