/*
 * Supplies an empty state's button holder together with its description text.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyStateText2(
    val emptyButton: TitleHolder22 = TitleHolder22(),
    val emptyDescription: TextRes = TextRes(ResourceIds.emptyStateText2EmptyDescription)
)
