/*
 * Collects the meet tab's labels, mostly single TextRes entries that each default to a fixed
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MeetTabLabels(
    val callContents: TextRes = TextRes(id = ResourceIds.meet_tab_call_contents),
    val join: TextRes = TextRes(id = ResourceIds.meet_tab_join),
    val meetContents: TextRes = TextRes(id = ResourceIds.meet_tab_meet_contents),
    val openNorroTra: TextRes = TextRes(id = ResourceIds.meet_tab_open_new_meet),
    private val participants: TeamMemberState4 = TeamMemberState4(),
    val startOutgoingCall: TextRes = TextRes(id = ResourceIds.meet_tab_start_outgoing_call),
    val voiceMail: TextRes = TextRes(id = ResourceIds.meet_tab_voice_mail),
)
