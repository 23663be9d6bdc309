/*
 * Pairs an empty-state header with its description text, both read-only.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyState2(
    val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription),
    val header: TextRes = TextRes(ResourceIds.emptyHeader)
)
