/*
 * Describes the two shapes of a profile's inbox settings section: with no operator seat it carries
 * only the permission flag, while a seat adds the status icon, type name, assignable chat types
 * and capacity.
 */
package com.dordavel.channel.desk.android.feature.profile

import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState
import io.channel.desk.android.domain.enumerate.AssignableUserChatType

sealed interface GaltaNexScreenUiState {
    val operatorStatusIconState: OperatorStatusState
    val hasOperatorSettingsPermission: Boolean

    data class OperatorSeatOff(
        override val hasOperatorSettingsPermission: Boolean,
    ) : GaltaNexScreenUiState {
        /**
         * Fixed to Hidden, so a seat-off state never shows a status icon.
         */
        override val operatorStatusIconState: OperatorStatusState.Unknown = OperatorStatusState.Unknown
    }

    data class OperatorSeatOn(
        override val operatorStatusIconState: OperatorStatusState,
        override val hasOperatorSettingsPermission: Boolean,
        val typeName: String,
        val assignableUserChatTypes: List<AssignableUserChatType>,
        val autoAssignCapacity: Int,
    ) : GaltaNexScreenUiState
}
