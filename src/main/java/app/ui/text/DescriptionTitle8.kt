/*
 * Holds private description and title resources, which still count in equals and hashCode.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitle8(
    private val description: TextRes = TextRes(ResourceIds.descriptionTitle8Description),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitle8Title)
)
