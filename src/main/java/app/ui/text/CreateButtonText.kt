/*
 * Exposes the create button text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class CreateButtonText(
    val createButton: TextRes = TextRes(ResourceIds.createButton)
)
