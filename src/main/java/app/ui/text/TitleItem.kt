/*
 * Wraps one title TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleItem(
    val title: TextRes = TextRes(ResourceIds.titleItemTitle),
)
