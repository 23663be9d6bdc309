/*
 * Serializable record of a channel's workflow, whose nested Trigger holds only a bot name.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Workflow(
    val id: String,
    val channelId: String,
    val name: String,
    val exclusive: Boolean,
    val revisionId: String = "",
    val trigger: Trigger
) {

    @Serializable
    data class Trigger(
        val botName: String
    )
}
