/*
 * Exposes a team member role option as its description, with a default.
 */
package app.ui.text

class DescriptionText16(
    val description: TeamMemberRoleOption = TeamMemberRoleOption()
)
