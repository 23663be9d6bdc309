/*
 * A TextRes for its own resource id that also exposes a shorter text.
 */
package app.ui.text

import app.res.ResourceIds

class ShortText(
    val short: TextRes = TextRes(ResourceIds.shortTextShort)
) : TextRes(ResourceIds.shortText)
