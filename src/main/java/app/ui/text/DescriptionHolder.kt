/*
 * Holds a public description text that defaults to one resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionHolder(
    val description: TextRes = TextRes(ResourceIds.Pr),
)
