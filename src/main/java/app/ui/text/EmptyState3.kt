/*
 * Holds the empty-state text as one TextRes, defaulting to the emptyStateEmpty resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptyState3(
    val empty: TextRes = TextRes(ResourceIds.emptyStateEmpty),
)
