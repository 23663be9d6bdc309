/*
 * Pairs a nested helper text group with a title resource text.
 */
package app.ui.text

import app.res.ResourceIds

data class HelperTextTitle(
    val helperText: SecondaryText = SecondaryText(),
    val title: TextRes = TextRes(ResourceIds.E2),
)
