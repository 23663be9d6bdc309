/*
 * Holds the email form's text: header, description and sending message each default to their own
 * resource id, and an input model sits alongside them.
 */
package app.ui.text

import app.res.ResourceIds

class EmailFormState(
    private val description: TextRes = TextRes(ResourceIds.emailFormDescription),
    private val emailInput: PlaceholderModel2 = PlaceholderModel2(),
    val header: TextRes = TextRes(ResourceIds.emailFormHeader),
    private val sendingMessage: TextRes = TextRes(ResourceIds.emailFormSendingMessage)
)
