/*
 * Pairs a title text with a reasonPlaceholder text, both public and separately overridable.
 */
package app.ui.text

import app.res.ResourceIds

class ReasonPlaceholderTitle(
    val reasonPlaceholder: TextRes = TextRes(ResourceIds.reasonPlaceholderTitleReasonPlaceholder),
    val title: TextRes = TextRes(ResourceIds.reasonPlaceholderTitleTitle)
)
