/*
 * Keeps private call, chat and contact input models, each built with its defaults.
 */
package app.ui.text

class ContactActionsState(
    private val call: InputModel = InputModel(),
    private val chat: InputWrapper = InputWrapper(),
    private val contact: InputState = InputState()
)
