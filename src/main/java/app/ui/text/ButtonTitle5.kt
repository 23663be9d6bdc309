/*
 * Pairs public button and title texts, each from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonTitle5(
    val button: TextRes = TextRes(ResourceIds.buttonTitle5Button),
    val title: TextRes = TextRes(ResourceIds.buttonTitle5Title)
)
