/*
 * Holds description and title TextRes defaults, each bound to its own genericDescriptionTitle
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class GenericDescriptionTitle(
    val description: TextRes = TextRes(ResourceIds.genericDescriptionTitleDescription),
    val title: TextRes = TextRes(ResourceIds.genericDescriptionTitleTitle),
)
