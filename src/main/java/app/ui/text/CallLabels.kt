/*
 * Holds the status labels for calls and meets, covering incoming, outgoing and missed, each in
 * call, audio meet and video meet forms, plus an invite label.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every label defaults to its matching ResourceIds entry, so CallLabels() needs no arguments and
 * any label can be replaced by name.
 */
class CallLabels(
    val incomingAudioMeet: TextRes = TextRes(ResourceIds.callIncomingAudioMeet),
    val incomingCall: TextRes = TextRes(ResourceIds.callIncomingCall),
    val incomingVideoMeet: TextRes = TextRes(ResourceIds.callIncomingVideoMeet),
    val invite: TextRes = TextRes(ResourceIds.callInvite),
    val missedAudioMeet: TextRes = TextRes(ResourceIds.callMissedAudioMeet),
    val missedCall: TextRes = TextRes(ResourceIds.callMissedCall),
    val missedVideoMeet: TextRes = TextRes(ResourceIds.callMissedVideoMeet),
    val outgoingAudioMeet: TextRes = TextRes(ResourceIds.callOutgoingAudioMeet),
    val outgoingCall: TextRes = TextRes(ResourceIds.callOutgoingCall),
    val outgoingVideoMeet: TextRes = TextRes(ResourceIds.callOutgoingVideoMeet),
)
