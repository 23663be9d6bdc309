/*
 * Models a manager mention, serialized as a Mention subtype under the type name "manager".
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("manager")
class ManagerMention(
    override val name: String,
    val managerId: String,
    val isMe: Boolean
) : Mention
