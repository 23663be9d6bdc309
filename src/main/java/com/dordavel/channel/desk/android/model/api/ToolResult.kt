/*
 * Serializable outcome of one tool use within a chat message; content holds arbitrary JSON and
 * isError marks a failed run.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ToolResult(
    val id: String,
    val chatId: String,
    val messageId: String,
    val toolUseId: String,
    val toolName: String,
    val content: JsonElement,
    val isError: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
