/*
 * Holds one description text resource with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder12(
    val description: TextRes = TextRes(ResourceIds.descriptionHolder12Description),
)
