/*
 * Holds one title string, defaulting to ResourceIds.titledItemTitle when not supplied.
 */
package app.ui.text

import app.res.ResourceIds

class TitledItem(
    val title: TextRes = TextRes(ResourceIds.titledItemTitle),
)
