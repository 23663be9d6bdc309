/*
 * Holds one nested DescriptionHolder15 group, built with its defaults when omitted.
 */
package app.ui.text

class HeaderText10(
    val header: DescriptionHolder15 = DescriptionHolder15()
)
