/*
 * Wraps the name label, which defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NameLabel(
    private val name: TextRes = TextRes(ResourceIds.nameLabel),
)
