package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private title label whose default comes from a fixed resource id.
 */
class TitleHolder14(
    private val title: TextRes = TextRes(ResourceIds.ds)
)
