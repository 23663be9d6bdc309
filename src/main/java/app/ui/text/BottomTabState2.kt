/*
 * Wraps a SectionTitleState as the bottom-tab text, created fresh by default.
 */
package app.ui.text

public class BottomTabState2(
    public val bottomTab: SectionTitleState = SectionTitleState(),
)
