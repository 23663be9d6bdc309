/*
 * Holds one dialog text group, a DescriptionTitlePair5 built with defaults.
 */
package app.ui.text

public class DialogHolder8(
    public val dialog: DescriptionTitlePair5 = DescriptionTitlePair5(),
)
