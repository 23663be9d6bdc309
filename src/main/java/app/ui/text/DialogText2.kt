/*
 * Exposes one dialog text model, which defaults to a new ItemTextState instance.
 */
package app.ui.text

internal class DialogText2(
    val dialog: ItemTextState = ItemTextState()
)
