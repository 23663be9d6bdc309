/*
 * Serializable wrapper around one required Workflow; decoding fails if that field is missing.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Workflow
import kotlinx.serialization.Serializable

@Serializable
data class WorkflowResponse(
    val workflow: Workflow,
)
