/*
 * Serializable topic record tied to a space id, with name and description as string-keyed maps.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
  val id: String,
  val spaceId: String,
  val name: Map<String, String>,
  val description: Map<String, String>,
  val createdAt: Long,
  val updatedAt: Long,
)
