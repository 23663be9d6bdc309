/*
 * Pairs public description and title texts, each from its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle17(
    val description: TextRes = TextRes(ResourceIds.descriptionTitle17Description),
    val title: TextRes = TextRes(ResourceIds.descriptionTitle17Title)
)
