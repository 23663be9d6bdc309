/*
 * Holds one public managingMember value, which defaults to a new TeamMemberText12.
 */
package app.ui.text

class ManagingMemberModel(val managingMember: TeamMemberText12 = TeamMemberText12())
