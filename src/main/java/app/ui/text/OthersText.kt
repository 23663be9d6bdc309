/*
 * Holds one "others" text that defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class OthersText(
    val others : TextRes = TextRes(ResourceIds.othersTextOthers)
)
