/*
 * Pairs a description text and a title text, each with its own default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleText4(
    val description: TextResource = TextResource(ResourceIds.descriptionTitleText4Description),
    val title: TextResource = TextResource(ResourceIds.descriptionTitleText4Title),
)
