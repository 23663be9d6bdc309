/*
 * Serializable wrapper exposing decoded workflows directly as Workflow domain-model objects.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Workflow
import kotlinx.serialization.Serializable

@Serializable
data class WorkflowsResponse(
    val workflows: List<Workflow>
)
