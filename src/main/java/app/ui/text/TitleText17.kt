package app.ui.text

import app.res.ResourceIds

/**
 * Holds one title label whose default comes from a fixed resource id.
 */
class TitleText17(
    val title: TextRes = TextRes(ResourceIds.vm)
)
