/*
 * Exposes one description text, taken by default from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText7(
    val description: TextRes = TextRes(ResourceIds.descriptionText7Description)
)
