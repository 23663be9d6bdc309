/*
 * Holds one public dialog TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DialogText4(
    val dialog: TextRes = TextRes(Ids.dialogText4Dialog),
)
