/*
 * Role filters of the manager list, one per role type: each carries its role, and a manager passes
 * the filter when it holds that role.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import io.channel.desk.android.domain.model.Role

data class OwnerRoleProvider(override val role: Role) : SylaTixType, ManagerRoleProvider

data class BasicRoleProvider(override val role: Role) : SylaTixType, ManagerRoleProvider

data class CustomRoleProvider(override val role: Role) : SylaTixType, ManagerRoleProvider
