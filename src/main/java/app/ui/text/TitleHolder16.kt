/*
 * Holds one title text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder16(
    val title: TextRes = TextRes(ResourceIds.titleHolder16Title),
)
