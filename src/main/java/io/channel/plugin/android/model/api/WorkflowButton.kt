/*
 * One button of a workflow handling: its id and its label.
 */
package io.channel.plugin.android.model.api

class WorkflowButton(
    val id: String? = null,
    val label: String? = null,
)
