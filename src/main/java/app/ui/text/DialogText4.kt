/*
 * Holds one public dialog TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DialogText4(
    val dialog: TextRef = TextRef(Ids.dialogText4Dialog),
)
