/*
 * Wraps a single ButtonDescriptionModel as dialog, default-constructed when none is passed.
 */
package app.ui.text

class DialogHolder4(
    val dialog: ButtonDescriptionModel = ButtonDescriptionModel()
)
