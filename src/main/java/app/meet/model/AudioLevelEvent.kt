/*
 * Names audio-level event types; the serial name "userAudioLevelUpdated" decodes to
 * UserAudioLevelUpdated.
 */
package app.meet.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.AudioLevelEvent")
enum class AudioLevelEvent {
  @SerialName("userAudioLevelUpdated")
  UserAudioLevelUpdated,
  _Unknown,
}
