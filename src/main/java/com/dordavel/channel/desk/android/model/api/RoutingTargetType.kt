/*
 * Lists three kinds of routing target and gives each a boolean check.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RoutingTargetType {
    /**
     * Each constant is encoded and decoded as the lowercase string in its SerialName, not as its
     * Kotlin name.
     */
    @SerialName("manager")
    Manager,

    @SerialName("team")
    Team,

    @SerialName("workflow")
    Workflow,
    ;

    val isManager get() = this == Manager
    val isTeam get() = this == Team
    val isWorkflow get() = this == Workflow
}
