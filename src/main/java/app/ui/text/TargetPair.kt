/*
 * Pairs a ButtonTitle for managers with a ButtonTitle2 for users.
 */
package app.ui.text

class TargetPair(
    val forManager: ButtonTitle = ButtonTitle(),
    val forUser: ButtonTitle2 = ButtonTitle2()
)
