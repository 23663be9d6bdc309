/*
 * Wraps one BuiltInState privately; it still counts in equality and toString.
 */
package app.ui.text

data class HeaderState3(
    private val header: BuiltInState = BuiltInState(),
)
