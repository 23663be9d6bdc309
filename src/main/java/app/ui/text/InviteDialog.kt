/*
 * Holds the invite and inviting TextRes labels plus a TeamMemberState6 title, each overridable by
 * argument.
 */
package app.ui.text

import app.res.ResourceIds

class InviteDialog(
	val invite: TextRes = TextRes(ResourceIds.inviteDialogInvite),
	val inviting: TextRes = TextRes(ResourceIds.inviteDialogInviting),
	val title: TeamMemberState6 = TeamMemberState6()
) {

}
