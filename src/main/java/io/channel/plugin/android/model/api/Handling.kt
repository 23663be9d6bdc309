/*
 * How a user chat is being handled: the handling type, the workflow buttons offered to the
 * user and the bot that handles it, as the chat's "handling" field carries them.
 */
package io.channel.plugin.android.model.api

import io.channel.desk.android.domain.model.Bot

class Handling(
    val type: String? = null,
    val buttons: List<WorkflowButton>? = null,
    val bot: Bot? = null,
)
