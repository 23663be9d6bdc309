/*
 * Pairs private description and subtitle text resources, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionSubtitle(
    private val description: TextRes = TextRes(ResourceIds.descriptionSubtitleDescription),
    private val subtitle: TextRes = TextRes(ResourceIds.descriptionSubtitleSubtitle)
)
