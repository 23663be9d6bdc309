/*
 * How a user chat is being handled: the handling type and the workflow buttons offered to the
 * user, as the chat's "handling" field carries them.
 */
package io.channel.plugin.android.model.api

class Handling(
    val type: String? = null,
    val buttons: List<WorkflowButton>? = null,
)
