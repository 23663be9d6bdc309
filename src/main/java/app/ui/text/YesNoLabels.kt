/*
 * Holds the no and yes answer labels as separate defaulted text resources.
 */
package app.ui.text

import app.res.ResourceIds

data class YesNoLabels(
    val no: TextRes = TextRes(ResourceIds.yesNoNo),
    val yes: TextRes = TextRes(ResourceIds.yesNoYes)
)
