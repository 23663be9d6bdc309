/*
 * Collects operator settings texts, eleven plain resource texts and one nested operator seat
 * group, each with a default so the class builds with no arguments.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only header, operatorSeat and to can be read from outside, but the private fields still count in
 * equals, hashCode and toString.
 */
data class OperatorSettingsStrings(
    private val assignableUserchatTypes: TextRes = TextRes(ResourceIds.jt),
    private val autoAssignCapacity: TextRes = TextRes(ResourceIds.kt),
    private val chat: TextRes = TextRes(ResourceIds.lt),
    private val chatWithoutOperator: TextRes = TextRes(ResourceIds.mt),
    private val doNotDisturb: TextRes = TextRes(ResourceIds.nt),
    private val email: TextRes = TextRes(ResourceIds.ot),
    val header: TextRes = TextRes(ResourceIds.pt),
    val operatorSeat: DisabledText = DisabledText(),
    private val operatorStatus: TextRes = TextRes(ResourceIds.st),
    private val phoneNumber: TextRes = TextRes(ResourceIds.tt),
    val to: TextRes = TextRes(ResourceIds.ut),
    private val unassignedNotification: TextRes = TextRes(ResourceIds.Dt),
)
