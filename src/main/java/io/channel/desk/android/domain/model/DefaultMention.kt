/*
 * Serializable Mention whose only data is its overridden name.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DefaultMention(
    override val name: String
) : Mention
