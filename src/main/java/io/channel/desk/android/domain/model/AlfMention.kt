/*
 * Serializable Mention that carries only a name, with the serial name "alf".
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("alf")
class AlfMention(
    override val name: String,
) : Mention
