/*
 * Combines an AndroidLabel description with a title that defaults to ResourceIds.Id.
 */
package app.ui.text

import app.res.ResourceIds

class TitledDescription3(
    val description: AndroidLabel = AndroidLabel(),
    val title: TextRes = TextRes(ResourceIds.Id),
)
