/*
 * Holds a single public title TextRes built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleCaption5(
    val title: TextRes = TextRes(Ids.titleCaption5Title),
)
