/*
 * Holds the single text stored under empty, with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptyText(
    val empty: TextResource = TextResource(ResourceIds.emptyText)
)
