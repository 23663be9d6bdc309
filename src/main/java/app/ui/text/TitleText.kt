/*
 * Holds one private title text that defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText(
    private val title : TextRes = TextRes(ResourceIds.titleTextTitle)
)
