/*
 * Keeps a header and the chat and meet unassigned alert texts as private TextRefs, each built from
 * ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class UnassignedAlertTexts(
    private val header: TextRef = TextRef(Ids.unassignedAlertHeader),
    private val unassignedChatAlert: TextRef = TextRef(Ids.unassignedChatAlert),
    private val unassignedMeetAlert: TextRef = TextRef(Ids.unassignedMeetAlert),
)
