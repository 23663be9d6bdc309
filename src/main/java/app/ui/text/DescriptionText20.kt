/*
 * Is itself a TextRes for one key, and also holds a nested description resource under a second
 * key.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText20(
    val description: TextRes = TextRes(ResourceIds.DESCRIPTION_TEXT_DESCRIPTION)
) : TextRes(ResourceIds.DESCRIPTION_TEXT)
