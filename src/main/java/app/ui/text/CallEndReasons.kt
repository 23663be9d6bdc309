/*
 * Collects one string resource per reason a call ended, covering queue, operator, IVR, greeting,
 * waiting and workflow outcomes, for callers that pick the message matching an end reason.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each parameter defaults to a TextRes built from its own ResourceIds key, so CallEndReasons()
 * yields the complete set and a caller overrides one reason with a named argument. Private entries
 * such as noOperatorNew can be passed in but are not readable from outside the class. Adding a
 * reason means adding both a ResourceIds key and a parameter here.
 */
class CallEndReasons(
    val abandonedInQueue: TextRes = TextRes(ResourceIds.callEndAbandonedInQueue),
    val exceedQueue: TextRes = TextRes(ResourceIds.callEndExceedQueue),
    val inboundRateLimit: TextRes = TextRes(ResourceIds.callEndInboundRateLimit),
    val noFallbackClient: TextRes = TextRes(ResourceIds.callEndNoFallbackClient),
    val noOperator: TextRes = TextRes(ResourceIds.callEndNoOperator),
    private val noOperatorNew: TextRes = TextRes(ResourceIds.callEndNoOperatorNew),
    val notInOperation: TextRes = TextRes(ResourceIds.callEndNotInOperation),
    private val preservedNumber: TextRes = TextRes(ResourceIds.callEndPreservedNumber),
    val rejectedByOperator: TextRes = TextRes(ResourceIds.callEndRejectedByOperator),
    val ringTimeOver: TextRes = TextRes(ResourceIds.callEndRingTimeOver),
    private val unregisteredNumber: TextRes = TextRes(ResourceIds.callEndUnregisteredNumber),
    val userLeft: TextRes = TextRes(ResourceIds.callEndUserLeft),
    val userLeftInGreeting: TextRes = TextRes(ResourceIds.callEndUserLeftInGreeting),
    val userLeftInIvr: TextRes = TextRes(ResourceIds.callEndUserLeftInIvr),
    val userLeftInIvrWithoutInput: TextRes = TextRes(ResourceIds.callEndUserLeftInIvrWithoutInput),
    val userLeftInQueued: TextRes = TextRes(ResourceIds.callEndUserLeftInQueued),
    val userLeftInWaitingManager: TextRes = TextRes(ResourceIds.callEndUserLeftInWaitingManager),
    val wfEndCall: TextRes = TextRes(ResourceIds.callEndWfEndCall),
    val wfInputTimeout: TextRes = TextRes(ResourceIds.callEndWfInputTimeout),
    val wfVoiceMail: TextRes = TextRes(ResourceIds.callEndWfVoiceMail),
    val workflow: TextRes = TextRes(ResourceIds.callEndWorkflow),
)
