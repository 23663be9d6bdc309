/*
 * Exposes a default-built TeamMemberSettings holder under the property name title.
 */
package app.ui.text

data class TitleSectionState(
    val title: TeamMemberSettings = TeamMemberSettings()
)
