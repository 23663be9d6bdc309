/*
 * Groups a public inviteToChannel InvitationStrings and a private inviteToEmail AddLabel, both
 * defaulted.
 */
package app.ui.text

class InviteStrings(
  val inviteToChannel: InvitationStrings = InvitationStrings(),
  private val inviteToEmail: AddLabel = AddLabel()
)
