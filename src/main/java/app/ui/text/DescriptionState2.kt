/*
 * Holds one description text, defaulting to ResourceIds.descriptionState2Description unless
 * another is passed.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionState2(
    val description: TextRes = TextRes(ResourceIds.descriptionState2Description)
)
