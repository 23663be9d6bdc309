/*
 * Wraps a heading title, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeadingLabel(
    val title: TextRes = TextRes(ResourceIds.headingTitle),
)
