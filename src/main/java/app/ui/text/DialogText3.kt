/*
 * Keeps one private dialog text built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DialogText3(
    private val dialog: TextRes = TextRes(ResourceIds.dialogText)
)
