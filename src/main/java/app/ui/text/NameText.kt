/*
 * Holds one private name text that defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NameText(
    private val name : TextRes = TextRes(ResourceIds.nameTextName)
)
