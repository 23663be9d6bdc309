/*
 * Pairs a marketing warning LabelText with a preview EditEmptyHeaderText, both built with
 * defaults.
 */
package app.ui.text

public class MarketingPreview(
    private val marketingWarning: LabelText = LabelText(),
    public val preview: EditEmptyHeaderText = EditEmptyHeaderText(),
)
