/*
 * Describes the medium a conversation runs on: its type, keys, topic labels and user.
 */
package app.composer

import io.channel.desk.android.domain.enumerate.MediumType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name apart from this class's package, so moving the
 * class leaves it unchanged.
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.input.model.MobiusMediumInfo")
data class MobiusMediumInfo(
    val mediumType: MediumType,
    val mediumId: String?,
    val mediumKey: String,
    val mediumTopicKey: String,
    val mediumTopicLabels: List<String>?,
    val userId: String,
) {
    // Serialized, but not part of equals/hashCode/toString
    val hasSelectorMedium: Boolean = mediumType == MediumType.App
}
