/*
 * Holds a single title text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleModel(
    val title: TextRes = TextRes(ResourceIds.titleModelTitle)
)
