package app.ui.text

import app.res.ResourceIds

class AssignState(
    private val assign: TextRes = TextRes(ResourceIds.assignLabel),
    private val autoassign: TextRes = TextRes(ResourceIds.autoassignLabel),
    private val invite: TextRes = TextRes(ResourceIds.inviteLabel),
)
