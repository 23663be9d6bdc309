/*
 * Pairs free and paid plan texts, each defaulting to its own holder type.
 */
package app.ui.text

public class PlanChoice(
    public val free: TeamMemberPrompt3 = TeamMemberPrompt3(),
    public val paid: TeamMemberLabel9 = TeamMemberLabel9(),
)
