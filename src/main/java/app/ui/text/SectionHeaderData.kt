/*
 * Holds a single JoinedChatText header, defaulting to a freshly built instance.
 */
package app.ui.text

class SectionHeaderData(
    public val sectionHeader: JoinedChatText = JoinedChatText()
)
