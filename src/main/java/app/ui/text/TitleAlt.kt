/*
 * Keeps a single private title TextRes built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleAlt(
    private val title: TextRes = TextRes(Ids.titleAltTitle),
)
