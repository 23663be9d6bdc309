/*
 * Exposes one title text, defaulting to its matching ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel5(
    val title: TextRes = TextRes(ResourceIds.titleLabel5Title)
)
