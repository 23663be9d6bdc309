/*
 * Wraps one TeamMemberText8 as placeholder, default-constructed when none is passed.
 */
package app.ui.text

class PlaceholderWrapper(
    private val placeholder: TeamMemberText8 = TeamMemberText8()
)
