/*
 * Wraps one etc TextRes, defaulting to ResourceIds.etc, and a caller may pass another.
 */
package app.ui.text

import app.res.ResourceIds

data class EtcText(
    val etc: TextRes = TextRes(ResourceIds.etc)
)
