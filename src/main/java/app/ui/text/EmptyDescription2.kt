/*
 * Wraps the empty-state description resource, defaulting to its fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptyDescription2(val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription2EmptyDescription))
