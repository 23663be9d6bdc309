/*
 * Wraps one description TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionItem2(
    val description: TextRes = TextRes(ResourceIds.descriptionItem2Description),
)
