/*
 * Pairs a button label and a description text, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonDescriptionState2(
    val button: TextRes = TextRes(ResourceIds.buttonDescription2Button),
    val description: TextRes = TextRes(ResourceIds.buttonDescription2Description),
)
