/*
 * Holds a single public title TextRef built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleCaption5(
    val title: TextRef = TextRef(Ids.titleCaption5Title),
)
