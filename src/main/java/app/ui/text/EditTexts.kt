/*
 * Groups the edit button, description and title text resources. Only editButton can be read
 * outside the class.
 */
package app.ui.text

import app.res.ResourceIds

class EditTexts(
    val editButton: TextRes = TextRes(ResourceIds.editTextsEditButton),
    private val editDescription: TextRes = TextRes(ResourceIds.editTextsEditDescription),
    private val editTitle: TextRes = TextRes(ResourceIds.editTextsEditTitle)
)
