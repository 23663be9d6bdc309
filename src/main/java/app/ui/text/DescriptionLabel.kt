/*
 * Holds one description text that defaults to a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionLabel(
    val description: TextRes = TextRes(ResourceIds.E0),
)
