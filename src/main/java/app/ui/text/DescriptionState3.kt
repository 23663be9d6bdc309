/*
 * Holds one public description text, defaulting to its own resource id entry.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionState3(
    val description: TextRes = TextRes(ResourceIds.descriptionStateDescription)
)
