package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

/**
 * A tool offered by an MCP server, identified by the server's id and the tool's name.
 */
@Serializable
data class MCPTool(
    val serverId: String,
    val name: String,
    val description: String,
    val inputSchema: String
)
