/*
 * Collects participant control labels for exit, invite, mic, mute, see more, speaker and video,
 * each a TextRes built from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so ParticipantControls() yields every label; only participants is
 * a nested TeamMemberText14 rather than a TextRes.
 */
public class ParticipantControls(
    public val exit: TextRes = TextRes(ResourceIds.participantControlsExit),
    private val invite: TextRes = TextRes(ResourceIds.participantControlsInvite),
    private val mic: TextRes = TextRes(ResourceIds.participantControlsMic),
    private val mute: TextRes = TextRes(ResourceIds.participantControlsMute),
    public val participants: TeamMemberText14 = TeamMemberText14(),
    private val seeMore: TextRes = TextRes(ResourceIds.participantControlsSeeMore),
    private val speakerAudio: TextRes = TextRes(ResourceIds.participantControlsSpeakerAudio),
    private val speakerOn: TextRes = TextRes(ResourceIds.participantControlsSpeakerOn),
    private val video: TextRes = TextRes(ResourceIds.participantControlsVideo),
)
