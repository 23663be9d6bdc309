/*
 * DialogText keeps one private dialog TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DialogText(private val dialog: TextRes = TextRes(ResourceIds.dialogTextDialog))
