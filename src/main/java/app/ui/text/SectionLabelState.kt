/*
 * Wraps one AddChatSectionState privately; it still counts in equality and toString.
 */
package app.ui.text

data class SectionLabelState(
    private val sectionLabel: AddChatSectionState = AddChatSectionState(),
)
