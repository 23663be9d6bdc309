/*
 * Pairs optional and required label holders, each default-constructed unless passed in.
 */
package app.ui.text

class OptionalRequiredPair(
    private val optional: LabelTitleState = LabelTitleState(),
    private val required: LabelTitleText = LabelTitleText()
)
