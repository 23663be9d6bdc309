/*
 * Holds one description text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder8(
    val description: TextRes = TextRes(ResourceIds.descriptionHolder8Description)
)
