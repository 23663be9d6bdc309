/*
 * Wraps one private title string resource built from titleOnlyTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnlyHolder(
    private val title: TextRes = TextRes(ResourceIds.titleOnlyTitle),
)
