/*
 * Exposes info description and title text, each defaulting to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class InfoText(
    val description: TextRes = TextRes(ResourceIds.infoDescription),
    val title: TextRes = TextRes(ResourceIds.infoTitle),
)
