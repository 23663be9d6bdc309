/*
 * Holds description and title TextRes defaults bound to the descriptionTitleHint resource ids.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleHint(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleHintDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleHintTitle),
)
