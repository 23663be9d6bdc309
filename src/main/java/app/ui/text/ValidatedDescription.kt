/*
 * Bundles four public texts: a nested placeholder group, an over-count validation group, and
 * name-description and title resources, each defaulted when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class ValidatedDescription(
    val description: PlaceholderHolder2 = PlaceholderHolder2(),
    val nameDescription: TextRes = TextRes(ResourceIds.validatedDescriptionNameDescription),
    val title: TextRes = TextRes(ResourceIds.validatedDescriptionTitle),
    val validation: OverCountText = OverCountText()
)
