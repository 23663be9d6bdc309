/*
 * Holds one description text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionText21(val description: TextResource = TextResource(ResourceIds.descriptionText21))
