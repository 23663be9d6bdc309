/*
 * Keeps a private ButtonState2 for accept, built with its defaults unless passed in.
 */
package app.ui.text

class AcceptModel(
    private val accept: ButtonState2 = ButtonState2()
)
