/*
 * Wraps one DescriptionTitle5, created with its defaults unless a caller supplies one.
 */
package app.ui.text

class DialogState(
    val dialog: DescriptionTitle5 = DescriptionTitle5()
)
