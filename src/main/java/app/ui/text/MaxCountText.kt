/*
 * Exposes a single UiText for reaching the maximum count, taken from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class MaxCountText(
    val reached_maximum_count: UiText = UiText(ResourceIds.reachedMaximumCount)
)
