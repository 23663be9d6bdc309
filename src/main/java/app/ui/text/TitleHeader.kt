/*
 * Holds one private title text resource for a header, keyed by its own id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHeader(
    private val title: TextRes = TextRes(ResourceIds.titleHeaderTitle)
)
