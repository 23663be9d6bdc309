/*
 * Is itself a TextRes for pairText and also carries separate first and second texts.
 */
package app.ui.text

import app.res.ResourceIds

class PairText(
    val first: TextRes = TextRes(ResourceIds.pairTextFirst),
    val second: TextRes = TextRes(ResourceIds.pairTextSecond)
) : TextRes(
    id = ResourceIds.pairText
)
