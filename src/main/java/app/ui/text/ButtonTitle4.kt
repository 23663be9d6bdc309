/*
 * Pairs a button text resource with a nested title holder built from its defaults.
 */
package app.ui.text

import app.res.ResourceIds

data class ButtonTitle4(
    val button: TextResource = TextResource(ResourceIds.buttonTitle4Button),
    val title: TeamMemberLabel14 = TeamMemberLabel14(),
)
