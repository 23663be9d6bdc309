/*
 * Combines YesNoLabels for boolean choices with empty-description and placeholder texts, all
 * supplied by defaults when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class FlagOptionText(
    val boolean: YesNoLabels = YesNoLabels(),
    val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription),
    val placeholder: TextRes = TextRes(ResourceIds.optionPlaceholder)
)
