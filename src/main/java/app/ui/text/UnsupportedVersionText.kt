/*
 * Holds the unsupported-version message as a single TextRes defaulting to its key.
 */
package app.ui.text

import app.res.ResourceIds

data class UnsupportedVersionText(
    val unsupportedVersion: TextRes = TextRes(ResourceIds.unsupportedVersion),
)
