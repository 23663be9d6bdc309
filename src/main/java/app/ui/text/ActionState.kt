/*
 * Wraps one private swipe settings object as its action, built fresh when the caller omits it.
 */
package app.ui.text

class ActionState(
    private val action: SwipeSettings = SwipeSettings()
)
