/*
 * Exposes one dialog text model, which defaults to a new ItemTextState instance.
 */
package app.ui.text

class DialogText2(
    val dialog: ItemTextState = ItemTextState()
)
