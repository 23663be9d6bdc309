/*
 * Exposes one name text, defaulting to its matching ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NameText3(
    val name: TextRes = TextRes(ResourceIds.nameText3Name)
)
