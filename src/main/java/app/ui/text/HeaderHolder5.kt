package app.ui.text

/**
 * Exposes a nested TeamMemberModel header text group built from its defaults.
 */
class HeaderHolder5(
  val header: TeamMemberModel = TeamMemberModel(),
)
