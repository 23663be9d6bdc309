/*
 * Holds a dialog's title and its two button texts, later and use.
 */
package app.ui.text

import app.res.ResourceIds

class LaterUseDialogText(
    val later_button : TextRes = TextRes(ResourceIds.laterUseDialogTextLaterButton),
    val title : TextRes = TextRes(ResourceIds.laterUseDialogTextTitle),
    val use_button : TextRes = TextRes(ResourceIds.laterUseDialogTextUseButton)
)
