/*
 * Wraps one title TextRes, defaulting to this class's own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel11(
    val title: TextRes = TextRes(ResourceIds.titleLabel11Title),
)
