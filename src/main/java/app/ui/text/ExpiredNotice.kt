/*
 * Holds the expired text as a DescriptionTitleHolder2 built with defaults.
 */
package app.ui.text

public class ExpiredNotice(
    public val expired: DescriptionTitleHolder2 = DescriptionTitleHolder2(),
)
