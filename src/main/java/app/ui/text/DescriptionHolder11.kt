/*
 * Wraps one description TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionHolder11(
    val description: TextRes = TextRes(ResourceIds.descriptionHolder11Description),
)
