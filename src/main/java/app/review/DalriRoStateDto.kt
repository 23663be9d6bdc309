package app.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On-disk representation of [app.review.nudge.DalriRoState].
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.data.source.local.dto.DalriRoStateDto")
data class DalriRoStateDto(
    val macroSentCount: Int = 0,
    val reactedMessageIds: List<String> = emptyList(),
    val lastPrimedAt: Long? = null,
    val lastResponse: String? = null, // ReviewResponse.name, or null with Never
)
