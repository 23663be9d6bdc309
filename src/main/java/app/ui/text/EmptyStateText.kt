/*
 * Holds a single UiText for an empty-state description, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyStateText(
    val empty_description: UiText = UiText(ResourceIds.emptyStateDescription)
)
