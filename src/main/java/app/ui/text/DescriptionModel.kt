/*
 * Holds a single description text, defaulting to a TextRes built from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionModel(
    val description: TextRes = TextRes(ResourceIds.descriptionModelDescription)
)
