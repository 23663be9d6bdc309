/*
 * Keeps one private desc TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel5(
    private val desc: TextRes = TextRes(ResourceIds.descriptionLabel5Desc),
)
