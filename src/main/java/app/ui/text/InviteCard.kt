/*
 * Pairs a description and an invite button text, each defaulting to a fresh instance.
 */
package app.ui.text

public class InviteCard(
    public val description: TeamMemberAction = TeamMemberAction(),
    public val inviteButton: TeamMemberHint4 = TeamMemberHint4(),
)
