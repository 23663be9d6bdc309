/*
 * Exposes one description property backed by a TeamMemberText3 default.
 */
package app.ui.text

class DescriptionHolder2(
    val description: TeamMemberText3 = TeamMemberText3(),
)
