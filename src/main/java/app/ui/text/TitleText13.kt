/*
 * Exposes one public title resource with a default ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleText13(
    val title : TextRes = TextRes(ResourceIds.titleText13Title)
)
