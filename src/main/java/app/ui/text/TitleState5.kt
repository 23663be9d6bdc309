package app.ui.text

import app.res.ResourceIds

class TitleState5(
    private val title: TextRes = TextRes(ResourceIds.titleState5Title),
)
