/*
 * Keeps a private TeamMemberText button and a private TeamMemberPrompt description for an empty
 * state.
 */
package app.ui.text

class EmptyState4(
    private val emptyButton: TeamMemberText = TeamMemberText(),
    private val emptyDescription: TeamMemberPrompt = TeamMemberPrompt()
)
