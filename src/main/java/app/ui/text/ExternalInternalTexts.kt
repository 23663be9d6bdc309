/*
 * Pairs the external and internal label resources, each defaulting to its key.
 */
package app.ui.text

import app.res.ResourceIds

data class ExternalInternalTexts(
    val external: TextRes = TextRes(ResourceIds.externalLabel),
    val internal: TextRes = TextRes(ResourceIds.internalLabel),
)
