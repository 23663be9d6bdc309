/*
 * Holds one description text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText17(
    val description: TextRes = TextRes(ResourceIds.descriptionText17Description),
)
