/*
 * Models either a named manager or none, so a when can cover both cases.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

sealed interface ManagerType {
    data class Other(
        val managerName: String,
    ) : ManagerType

    object Unassigned : ManagerType
}
