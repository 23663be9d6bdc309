/*
 * Keeps one private title TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText16(
    private val title: TextRes = TextRes(ResourceIds.titleText16Title),
)
