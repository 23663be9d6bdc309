/*
 * Pairs a public description and title text resource, each with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleText2(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleText2Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleText2Title)
)
