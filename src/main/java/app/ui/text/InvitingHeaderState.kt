package app.ui.text

import app.res.ResourceIds

class InvitingHeaderState(
    val header: TextRes = TextRes(ResourceIds.invitingHeader),
    private val invitingMessage: TextRes = TextRes(ResourceIds.invitingMessage),
)
