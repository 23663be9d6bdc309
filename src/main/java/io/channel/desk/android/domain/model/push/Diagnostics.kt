/*
 * Diagnostics push, chosen when pushType reads diagnostics; sound falls back to Drop when the
 * payload omits it.
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("diagnostics")
@JsonClassDiscriminator("pushType")
data class Diagnostics(
    val plainText: String,
    val title: String,
    val channelId: String,
    val avatarUrl: String,
    val sound: ChatAlertSound = ChatAlertSound.Drop,
) : Push {
    /**
     * Computed on each read and not serialized; channelId 42 gives Diagnostics:42.
     */
    val key: String
        get() = "Diagnostics:$channelId"
}
