/*
 * Holds one private description text built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionText2(
    private val description: TextRes = TextRes(ResourceIds.b0),
)
