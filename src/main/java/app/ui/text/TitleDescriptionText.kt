/*
 * Pairs a title resource and a description resource, each a TextRes over a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleDescriptionText(
    val description: TextRes = TextRes(ResourceIds.titleDescriptionDescription),
    val title: TextRes = TextRes(ResourceIds.titleDescriptionTitle)
)
