/*
 * Wraps a TeamMemberLabel7 as description, which is default-constructed when not passed.
 */
package app.ui.text

class TextBlockConfig(
    val description: TeamMemberLabel7 = TeamMemberLabel7(),
)
