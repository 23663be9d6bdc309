/*
 * Holds one title TextRes, defaulting to the titleTextTitle resource key.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleText10(
    val title: TextRes = TextRes(ResourceIds.titleTextTitle),
)
