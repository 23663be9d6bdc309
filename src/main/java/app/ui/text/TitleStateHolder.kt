/*
 * Holds a single title text, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleStateHolder(
    val title: TextRes = TextRes(ResourceIds.titleStateHolderTitle),
)
