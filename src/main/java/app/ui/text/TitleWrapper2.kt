/*
 * Wraps a TeamMemberText13 under title, built by its no-argument constructor.
 */
package app.ui.text

data class TitleWrapper2(
    val title: TeamMemberText13 = TeamMemberText13(),
)
