/*
 * Keeps one private see more text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SeeMoreText(
    private val seeMore: TextRes = TextRes(ResourceIds.seeMore)
)
