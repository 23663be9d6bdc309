/*
 * Pairs a description and a title TextRes, each from its ResourceIds default.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle9(
    val description: TextRes = TextRes(ResourceIds.descriptionTitle9Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitle9Title),
)
