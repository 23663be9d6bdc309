/*
 * Wraps one content title string resource; the default needs no arguments.
 */
package app.ui.text

import app.res.ResourceIds

class ContentTitle(
    private val title: TextRes = TextRes(ResourceIds.contentTitle),
)
