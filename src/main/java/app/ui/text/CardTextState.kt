package app.ui.text

import app.res.ResourceIds

/**
 * Pairs a title and a description TextRes for a card, each defaulting to its own ResourceIds
 * constant.
 */
class CardTextState(
    val description: TextRes = TextRes(ResourceIds.cardTextDescription),
    val title: TextRes = TextRes(ResourceIds.cardTextTitle),
)
