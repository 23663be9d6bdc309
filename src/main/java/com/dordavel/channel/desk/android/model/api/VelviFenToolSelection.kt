/*
 * Models a tool selection as one of two serializable shapes: a native tool with a list of query
 * strings, or an MCP tool with identifiers for the tool use and message.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
sealed interface VelviFenToolSelection {

    @Serializable
    data class Native(
        val toolType: String,
        val toolName: VelviFenTool,
        val parameters: NativeParameters,
    ) : VelviFenToolSelection {

        @Serializable
        data class NativeParameters(
            val queries: List<String>
        )
    }

    /**
     * Parameters form a flat string-to-string map, so nested or non-string argument values cannot
     * be carried here.
     */
    @Serializable
    data class Mcp(
        val toolName: String,
        val parameters: Map<String, String>,
        val toolUseId: String,
        val messageId: String,
    ) : VelviFenToolSelection
}
