/*
 * Lists what triggered an action: team, workflow or task, with Unknown serialized under its entry
 * name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TriggerType {
    @SerialName("team")
    Team,

    @SerialName("workflow")
    Workflow,

    @SerialName("task")
    Task,

    Unknown
}
