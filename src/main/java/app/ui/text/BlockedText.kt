/*
 * Exposes one blocked text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class BlockedText(
    val blocked: TextRes = TextRes(ResourceIds.blocked)
)
