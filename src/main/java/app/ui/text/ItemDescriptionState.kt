/*
 * Wraps one MuTeamMember as its description, built with defaults when none is passed.
 */
package app.ui.text

class ItemDescriptionState(
    private val description: MuTeamMember = MuTeamMember()
)
