/*
 * Holds a private title text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleMessage(
    private val title: TextRes = TextRes(ResourceIds.titleMessageTitle),
)
