/*
 * Exposes one title model, which defaults to a new TeamMemberTitle instance.
 */
package app.ui.text

class TitleHolder5(
    val title: TeamMemberTitle = TeamMemberTitle()
)
