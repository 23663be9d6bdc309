/*
 * Bundles error, input and title texts, each defaulting to a fresh instance.
 */
package app.ui.text

import app.res.ResourceIds

data class InputErrorState(
    val error: MaximumTagMessageHolder = MaximumTagMessageHolder(),
    val input: PlaceholderText3 = PlaceholderText3(),
    val title: TextRes = TextRes(ResourceIds.TI),
)
