/*
 * Lists the actions a ring can lead to: accepting a given MeetRing, dismissing, cancelling,
 * ignoring, or a toast for an operator status change. Only accept and toast carry data.
 */
package com.dordavel.channel.desk.android.feature.ring

import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.push.MeetRing

sealed interface RingAction {
    data class AcceptRing(val meetRing: MeetRing) : RingAction

    object Dismiss : RingAction

    object Cancel : RingAction

    data class ShowOperatorStatusChangedToast(val operatorStatusType: OperatorStatusType.Type) : RingAction

    object Ignore : RingAction
}
