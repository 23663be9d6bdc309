/*
 * Keeps a header and the chat and meet unassigned alert texts as private TextRes values, each built from
 * ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class UnassignedAlertTexts(
    private val header: TextRes = TextRes(Ids.unassignedAlertHeader),
    private val unassignedChatAlert: TextRes = TextRes(Ids.unassignedChatAlert),
    private val unassignedMeetAlert: TextRes = TextRes(Ids.unassignedMeetAlert),
)
