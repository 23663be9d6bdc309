/*
 * Wraps one title TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleLabel9(
    val title: TextRes = TextRes(ResourceIds.titleLabel9Title),
)
