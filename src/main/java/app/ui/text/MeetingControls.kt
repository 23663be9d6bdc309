/*
 * Gathers meeting texts: five nested holders, one each for audio, call, meet, video and voice
 * meetings, plus one waiting-response resource, all built with defaults.
 */
package app.ui.text

import app.res.ResourceIds

public class MeetingControls(
    public val audioMeet: EndedInProgressState = EndedInProgressState(),
    public val call: CallStateLabels = CallStateLabels(),
    public val meet: ProgressStatus = ProgressStatus(),
    public val videoMeet: CallStatusOption = CallStatusOption(),
    public val voiceMeet: MissedCallState = MissedCallState(),
    public val waitingResponse: TextRes = TextRes(ResourceIds.meetingWaitingResponse),
)
