/*
 * Models a team mention, serialized polymorphically under the "team" discriminator.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("team")
class TeamMention(
    override val name: String,
    val teamId: String,
) : Mention
