/*
 * DeletedMemberHolder nests a TeamMemberCaption as deletedMember, default-constructed when none is
 * passed.
 */
package app.ui.text

class DeletedMemberHolder(val deletedMember: TeamMemberCaption = app.ui.text.TeamMemberCaption())
