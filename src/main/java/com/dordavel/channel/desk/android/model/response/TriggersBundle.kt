/*
 * Decodes a page of workflows for one trigger type, along with the page number and the total
 * count.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Workflow
import kotlinx.serialization.Serializable

@Serializable
data class TriggersBundle(
    val triggerType: String,
    val workflows: List<Workflow>,
    val page: Long,
    val total: Long
)
