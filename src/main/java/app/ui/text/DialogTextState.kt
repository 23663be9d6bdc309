package app.ui.text

import app.res.ResourceIds

/**
 * Keeps a private dialog title and a private dialog description TextRes, each defaulting to its
 * own ResourceIds constant.
 */
class DialogTextState(
    private val dialogDescription: TextRes = TextRes(ResourceIds.dialogTextDescription),
    private val dialogTitle: TextRes = TextRes(ResourceIds.dialogTextTitle),
)
