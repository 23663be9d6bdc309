package app.ui.text

/**
 * Keeps a private TeamMemberState under placeholder, freshly built when no argument is passed.
 */
class PlaceholderState2(
    private val placeholder: TeamMemberState = TeamMemberState(),
)
