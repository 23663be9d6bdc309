/*
 * Serializable wrapper carrying a list of TriggersBundle entries for kotlinx.serialization
 * decoding.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowTriggerBundlerResponse(val triggersBundle: List<TriggersBundle>)
