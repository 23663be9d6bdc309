/*
 * Wraps a ButtonHolder3 under the empty property, built by default.
 */
package app.ui.text

class EmptyData(
    public val empty: ButtonHolder3 = ButtonHolder3()
)
