package app.ui.text

import app.res.ResourceIds

class MissedCallState(
    val missed: TextRes = TextRes(ResourceIds.missedCall),
)
