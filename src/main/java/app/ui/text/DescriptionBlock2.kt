/*
 * Holds one description text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionBlock2(
    val description: TextRes = TextRes(ResourceIds.descriptionBlock2Description),
)
