/*
 * Pairs a private default-built holder with a publicly readable title holder.
 */
package app.ui.text

class CreateDescriptionTitle(
  private val createDescription: TeamMemberText21 = TeamMemberText21(),
  val title: TeamMemberText23 = TeamMemberText23()
)
