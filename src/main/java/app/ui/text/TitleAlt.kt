/*
 * Keeps a single private title TextRef built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleAlt(
    private val title: TextRef = TextRef(Ids.titleAltTitle),
)
