/*
 * Holds one description field, defaulting to a newly built TeamMemberName.
 */
package app.ui.text

class DescriptionHolder17(
    private val description: TeamMemberName =
        TeamMemberName(),
)
