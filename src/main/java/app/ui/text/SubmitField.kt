/*
 * Pairs a submit TextRes with a FlagOptionText value group, both defaulted when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class SubmitField(
    val submit: TextRes = TextRes(ResourceIds.submitFieldSubmit),
    val value: FlagOptionText = FlagOptionText()
)
