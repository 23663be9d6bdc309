/*
 * Is a text resource itself and also keeps a private edit title and two private edit-description
 * texts, each with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class EditText2(
    private val editDescription: TextRes = TextRes(ResourceIds.editText2EditDescription),
    private val editDescription2: TextRes = TextRes(
        ResourceIds.editText2EditDescription2
    ),
    private val editTitle: TextRes = TextRes(ResourceIds.editText2EditTitle)
) : TextRes(
    ResourceIds.editText2
)
