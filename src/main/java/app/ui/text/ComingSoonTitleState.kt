package app.ui.text

import app.res.ResourceIds

class ComingSoonTitleState(
    val title: TextRes = TextRes(ResourceIds.comingSoonTitle),
)
