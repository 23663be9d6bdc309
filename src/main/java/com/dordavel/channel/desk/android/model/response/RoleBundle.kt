/*
 * Serializable pair of one Role and a list of manager id strings.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Role
import kotlinx.serialization.Serializable

@Serializable
data class RoleBundle(
  val role: Role,
  val managerIds: List<String>
)
