/*
 * Pairs a manager's role with whether it is the currently selected row in the list.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import com.dordavel.channel.desk.android.feature.manager_management.ManagerRoleProvider

data class ManagerRoleBundle(
    val managerRole: ManagerRoleProvider,
    val isSelected: Boolean
)
