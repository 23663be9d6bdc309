/*
 * Wraps a team member option as its public title, with a default on construction.
 */
package app.ui.text

class TitleText20(
    val title: TeamMemberOption = TeamMemberOption()
)
