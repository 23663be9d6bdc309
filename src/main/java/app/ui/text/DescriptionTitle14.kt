/*
 * Holds description and title text resources, each defaulting to its own key.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle14(
    val description: TextRes = TextRes(ResourceIds.DESCRIPTION_TITLE_DESCRIPTION),
    val title: TextRes = TextRes(ResourceIds.DESCRIPTION_TITLE_TITLE)
)
