/*
 * Pairs a public description TextRes and title TextRes, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle5(
    val description: TextRes = TextRes(ResourceIds.descriptionTitle5Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitle5Title)
)
