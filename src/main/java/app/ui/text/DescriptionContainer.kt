/*
 * Wraps a single description field whose default is a new TeamMemberHint.
 */
package app.ui.text

class DescriptionContainer(
    val description: TeamMemberHint =
        TeamMemberHint()
)
