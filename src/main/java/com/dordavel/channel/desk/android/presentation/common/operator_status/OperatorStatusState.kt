/*
 * Operator status: Unknown, or a Presence of Active, Away or Off.
 */
package com.dordavel.channel.desk.android.presentation.common.operator_status

sealed interface OperatorStatusState {
    object Unknown : OperatorStatusState
    enum class Presence : OperatorStatusState {
        Active, Away, Off
    }
}
