/*
 * Pairs public description and title texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleText5(
    val description: TextRes = TextRes(ResourceIds.description_title_text5_description),
    val title: TextRes = TextRes(ResourceIds.description_title_text5_title)
)
