/*
 * Combines a private nested CreateChannelText with public header, inaccessible channel and
 * invitation request texts. Each default builds its own instance.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyStateText3(
    private val empty: CreateChannelText = CreateChannelText(),
    val header: TextRes = TextRes(ResourceIds.emptyStateText3Header),
    val inaccessibleChannel: TextRes = TextRes(ResourceIds.emptyStateText3InaccessibleChannel),
    val invitationRequest: TextRes = TextRes(ResourceIds.emptyStateText3InvitationRequest)
)
