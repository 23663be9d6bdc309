/*
 * Exposes a form property whose default is a NotAllowedText instance.
 */
package app.ui.text

class FormHolder(
    val form: NotAllowedText = NotAllowedText(),
)
