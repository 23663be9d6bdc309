/*
 * Is a TextRes for the infiniteText id and also carries a nested infinite TextRes.
 */
package app.ui.text

import app.res.ResourceIds

data class InfiniteText(
    val infinite: TextRes = TextRes(ResourceIds.infiniteTextInfinite)
) : TextRes(ResourceIds.infiniteText)
