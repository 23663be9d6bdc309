/*
 * Data for one row: a role filter and whether it is selected.
 */
package app.sylatix

import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType

data class ManagerRoleTypeBundle(
    val filterItem: SylaTixType,
    val isSelected: Boolean
)
