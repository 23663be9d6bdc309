/*
 * Holds description and title TextRes defaults bound to the descriptionTitleLabels resource ids.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleLabels(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleLabelsDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleLabelsTitle),
)
