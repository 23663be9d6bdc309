/*
 * Holds one description TextRes, defaulting to the descriptionTextDescription key.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionText8(
    val description: TextRes = TextRes(ResourceIds.descriptionTextDescription),
)
