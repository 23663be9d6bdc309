/*
 * Serializable response body carrying a list of roles, each bundled with manager ids.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class RolesResponse(
  val roles: List<RoleBundle>
)
