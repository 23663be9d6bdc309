/*
 * Keeps one private title text built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleOnlyState3(
    private val title: TextRes = TextRes(ResourceIds.titleOnlyTitle)
)
