/*
 * Wraps one private success model, which defaults to a new UnsetState instance.
 */
package app.ui.text

internal class SuccessHolder2(
    private val success: UnsetState = UnsetState()
)
