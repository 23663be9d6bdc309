/*
 * Keeps a private description and title pair, each defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle4(
    private val description: TextRes = TextRes(ResourceIds.descriptionTitle4Description),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitle4Title)
)
