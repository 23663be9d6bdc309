package com.dordavel.channel.desk.android.feature.manager_management

import io.channel.desk.android.domain.model.Role

/**
 * Exposes a single Role for types that carry one.
 */
interface ManagerRoleProvider {
    val role: Role
}
