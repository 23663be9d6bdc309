/*
 * Models the three shapes the status bar can take: hidden, active but off, and active with a
 * timestamped status. Each shape fixes which icon state it exposes.
 */
package app.menu.operatorstatus

import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState as OperatorStatusIcon

internal sealed interface OperatorStatusBarState {
    val operatorStatusIconState: OperatorStatusIcon

    /**
     * Always uses the Unknown icon and has no name or timestamp.
     */
    object HiddenState : OperatorStatusBarState {
        override val operatorStatusIconState: OperatorStatusIcon = OperatorStatusIcon.Unknown
    }

    sealed interface ActiveState : OperatorStatusBarState {
        val statusTypeName: String

        /**
         * updatedAt is the time in milliseconds that the elapsed-time label counts from.
         */
        data class NotOff(
            override val statusTypeName: String,
            override val operatorStatusIconState: OperatorStatusIcon.Presence,
            val updatedAt: Long,
            val isActiveStatePostCallType: Boolean,
        ) : ActiveState

        data class Off(
            override val statusTypeName: String,
        ) : ActiveState {
            /**
             * Off always uses the Off icon, so callers supply only the name.
             */
            override val operatorStatusIconState: OperatorStatusIcon.Presence = OperatorStatusIcon.Presence.Off
        }
    }
}
