/*
 * Holds the completed label object plus fallback text and fallback title resources, each
 * defaulting to its own id.
 */
package app.ui.text

import app.res.ResourceIds

class CompletedState(
    val completed: LabelText2 = LabelText2(),
    val fallbackText: TextRes = TextRes(ResourceIds.completedStateFallbackText),
    val fallbackTitle: TextRes = TextRes(ResourceIds.completedStateFallbackTitle)
)
