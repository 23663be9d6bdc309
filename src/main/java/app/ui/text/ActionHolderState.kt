/*
 * Wraps one nested holder in a backticked property, because do is a Kotlin keyword.
 */
package app.ui.text

class ActionHolderState(
    private val `do`: NegationHolder = NegationHolder(),
)
