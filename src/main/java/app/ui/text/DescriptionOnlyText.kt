/*
 * Holds one description text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionOnlyText(val description: TextResource = TextResource(ResourceIds.descriptionOnlyText))
