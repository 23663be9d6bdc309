package app.ui.text

/**
 * Wraps one placeholder model, which is built with defaults when the caller passes none.
 */
class PlaceholderState5(
    val placeholder: TeamMemberHolder6 = TeamMemberHolder6()
)
