/*
 * A serializable audio level for one person. Every field has a default, so absent keys decode to
 * User, an empty id, level zero and not speaking.
 */
package app.meet.model

import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.AudioLevelData")
data class AudioLevelData(
    val personType: PersonType = PersonType.User,
    val personId: String = "",
    val level: Int = 0,
    val isSpeaking: Boolean = false,
)
