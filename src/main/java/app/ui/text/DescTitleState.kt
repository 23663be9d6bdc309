package app.ui.text

import app.res.ResourceIds

/**
 * Pairs a description label and a title label, each with its own default resource id.
 */
class DescTitleState(
    val desc: TextRes = TextRes(ResourceIds.Qk),
    val title: TextRes = TextRes(ResourceIds.Rk)
)
