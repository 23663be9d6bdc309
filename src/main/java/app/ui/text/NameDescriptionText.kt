/*
 * Pairs a description model and a name model, each defaulting to a new instance.
 */
package app.ui.text

class NameDescriptionText(
    private val description: CallTypeLabels = CallTypeLabels(),
    private val name: StatusState = StatusState()
)
