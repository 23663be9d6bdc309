/*
 * Keeps private description and title texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionWithTitle3(
    private val description: TextRes = TextRes(ResourceIds.descriptionWithTitle3Description),
    private val title: TextRes = TextRes(ResourceIds.descriptionWithTitle3Title)
)
