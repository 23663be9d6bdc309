/*
 * Collects the operator dashboard texts. The title and plain labels are TextRes values built from
 * ResourceIds. The assigned-chat section, operator status, post-call banner and status change are
 * nested holder objects, and each is built with its own defaults unless a caller passes one in.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class OperatorDashboardTexts(
    val assignableUserchatTypes: TextRes = TextRes(Ids.operatorDashboardAssignableUserchatTypes),
    val assignedUserchat: SectionState = SectionState(),
    val autoAssignCapacity: TextRes = TextRes(Ids.operatorDashboardAutoAssignCapacity),
    val operatorSeat: TextRes = TextRes(Ids.operatorDashboardOperatorSeat),
    val operatorStatus: SectionHolder = SectionHolder(),
    val postCallBanner: DescriptionHolder3 = DescriptionHolder3(),
    val statusChange: ToastHolder = ToastHolder(),
    val title: TextRes = TextRes(Ids.operatorDashboardTitle),
)
