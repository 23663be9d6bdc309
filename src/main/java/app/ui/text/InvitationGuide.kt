/*
 * Combines a failed-invitation guide holder with a team-specific InvitationGuide2.
 */
package app.ui.text

class InvitationGuide(
    val failedInvitationGuide: DescriptionHolder4 = DescriptionHolder4(),
    val team: InvitationGuide2 = InvitationGuide2()
)
