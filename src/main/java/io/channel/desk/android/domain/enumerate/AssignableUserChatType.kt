/*
 * Two assignable user chat kinds, encoded as async and sync;
 * AssignableUserChatTypeListSerializerSafe handles lists of them.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class AssignableUserChatType {
    @SerialName("async")
    Async,

    @SerialName("sync")
    Sync,
}
