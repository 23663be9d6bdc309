/*
 * Exposes description and title text references from the info resource ids.
 */
package app.ui.text

import app.res.ResourceIds

internal class TitledDescription5(
    val description: TextRes = TextRes(ResourceIds.info_description),
    val title: TextRes = TextRes(ResourceIds.info_title),
)
