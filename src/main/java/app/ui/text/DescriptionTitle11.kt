/*
 * Pairs a description and a title text resource, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle11(
    val description: TextRes = TextRes(ResourceIds.descriptionTitle11Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitle11Title)
)
