/*
 * Holds one private title text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly(
    private val title: TextRes = TextRes(ResourceIds.titleOnlyTitle)
)
