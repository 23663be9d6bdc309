/*
 * Pairs a public description text with a public title text, both built from their default ids.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleState3(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle),
)
