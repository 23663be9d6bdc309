/*
 * Holds one public name label text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NameLabel2(
    val nameLabel: TextRes = TextRes(ResourceIds.nameLabel2NameLabel)
)
