/*
 * Wraps one private title string resource; the default needs no arguments.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder2(
    private val title: TextRes = TextRes(ResourceIds.titleHolder2Title),
)
