package app.ui.text

import app.res.ResourceIds

/**
 * Pairs a public title and a public description TextRes, each defaulting to its own ResourceIds
 * constant.
 */
class ItemTextState(
    val description: TextRes = TextRes(ResourceIds.itemTextDescription),
    val title: TextRes = TextRes(ResourceIds.itemTextTitle),
)
