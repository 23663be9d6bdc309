/*
 * Is a TextRes for the dialog state id and also nests a separate dialog holder.
 */
package app.ui.text

import app.res.ResourceIds

data class DialogState2(
    val dialog: DescriptionStopTitle = DescriptionStopTitle()
) : TextRes(ResourceIds.dialogState)
