/*
 * Pairs public description and title resources from the info entries.
 */
package app.ui.text

import app.res.ResourceIds

data class InfoDescription(
    val description: TextRes = TextRes(ResourceIds.infoDescription),
    val title: TextRes = TextRes(ResourceIds.infoTitle)
)
