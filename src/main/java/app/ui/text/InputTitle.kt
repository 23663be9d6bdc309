/*
 * Pairs a private input placeholder group with a public title text.
 */
package app.ui.text

import app.res.ResourceIds

class InputTitle(
    private val input: PlaceholderState3 = PlaceholderState3(),
    val title: TextRes = TextRes(ResourceIds.inputTitleTitle)
)
