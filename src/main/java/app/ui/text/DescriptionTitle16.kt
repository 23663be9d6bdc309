/*
 * Pairs private description and title resources, both built from fixed ids by default.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitle16(
    private val description: TextRes = TextRes(ResourceIds.descriptionTitle16Description),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitle16Title)
)
