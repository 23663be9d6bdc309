/*
 * Pairs public description and title texts, and either can be replaced by a named argument.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionAndTitle7(
    val description: TextRes = TextRes(ResourceIds.descriptionAndTitle7Description),
    val title: TextRes = TextRes(ResourceIds.descriptionAndTitle7Title)
)
