/*
 * Names invitation event types, decoding "invitationSent" and "invitationCanceled" to constants;
 * _Unknown keeps its own name as serial name.
 */
package app.meet.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.InvitationEvent")
enum class InvitationEvent {
  @SerialName("invitationSent")
  InvitationSent,
  @SerialName("invitationCanceled")
  InvitationCanceled,
  _Unknown,
}
