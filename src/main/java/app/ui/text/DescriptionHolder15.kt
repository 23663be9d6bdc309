/*
 * Holds one private description resource, defaulting to its fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionHolder15(private val description: TextRes = TextRes(ResourceIds.descriptionHolder15Description))
