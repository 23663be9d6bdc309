/*
 * Holds one nested holder, exposed as empty, which is built with its own defaults.
 */
package app.ui.text

class EmptyHolderState(
    val empty: ButtonHolder2 = ButtonHolder2(),
)
