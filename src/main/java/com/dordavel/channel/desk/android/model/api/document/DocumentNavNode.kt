/*
 * Serializable node of a document tree that points upward through parentNodeId and rootNodeId; the
 * parent, entityType and entityId may be null.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class DocumentNavNode(
    val id: String,
    val spaceId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val nodeType: DocumentNodeType,
    val rootNodeId: String,
    val parentNodeId: String?,
    val rank: Long,
    val entityType: DocumentEntityType?,
    val entityId: String?,
)
