/*
 * Holds the four public texts of a dialog, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DialogTexts(val cancel: TextRes = TextRes(ResourceIds.Bm),
    val confirm: TextRes = TextRes(ResourceIds.Cm),
    val description: TextRes = TextRes(ResourceIds.Dm),
    val title: TextRes = TextRes(ResourceIds.Em))
