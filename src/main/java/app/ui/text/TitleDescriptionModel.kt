/*
 * Pairs a title text and a description text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleDescriptionModel(
    val description: TextRes = TextRes(ResourceIds.titleDescriptionDescription),
    val title: TextRes = TextRes(ResourceIds.titleDescriptionTitle),
)
