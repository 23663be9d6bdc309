/*
 * Serializable audio-level message; an omitted event decodes as AudioLevelEvent._Unknown.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the type name used in polymorphic JSON, so renaming the class does
 * not change it.
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.DataChannelPayload.AudioLevel")
data class AudioLevel(
    val data: AudioLevelData,
    val event: AudioLevelEvent = AudioLevelEvent._Unknown,
)
