/*
 * Public description and title string resources for a configuration screen, both defaulted.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleConfig(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleConfigDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleConfigTitle),
)
