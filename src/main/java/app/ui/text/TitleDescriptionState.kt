/*
 * Keeps a description and a title text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleDescriptionState(
    private val description: TextRes = TextRes(ResourceIds.titleDescriptionDescription),
    private val title: TextRes = TextRes(ResourceIds.titleDescriptionTitle),
)
