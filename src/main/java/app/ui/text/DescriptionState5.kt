/*
 * Wraps a TeamMemberLabel11 as its description, created fresh when none is supplied.
 */
package app.ui.text

public class DescriptionState5(
    public val description: TeamMemberLabel11 = TeamMemberLabel11(),
)
