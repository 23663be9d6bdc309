package app.ui.text

import app.res.ResourceIds

class PageTitleState(
    private val title: TextRes = TextRes(ResourceIds.pageTitle),
)
