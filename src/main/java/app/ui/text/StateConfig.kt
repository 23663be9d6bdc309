package app.ui.text

/**
 * Holds a GoalStatusLabels under state, built with its own defaults.
 */
class StateConfig(
    val state: GoalStatusLabels = GoalStatusLabels(),
)
