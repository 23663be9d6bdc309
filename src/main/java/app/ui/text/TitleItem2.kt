/*
 * Holds one title string, defaulting to ResourceIds.titleItemTitle when not supplied.
 */
package app.ui.text

import app.res.ResourceIds

class TitleItem2(
    private val title: TextRes = TextRes(ResourceIds.titleItemTitle),
)
