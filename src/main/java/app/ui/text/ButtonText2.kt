/*
 * Exposes one button text model, which defaults to a new CallChatMenuState instance.
 */
package app.ui.text

class ButtonText2(
    val button: CallChatMenuState = CallChatMenuState()
)
