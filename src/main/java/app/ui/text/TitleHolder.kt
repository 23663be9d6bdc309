/*
 * Holds a single title text that defaults to one fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleHolder(
    val title: TextRes = TextRes(ResourceIds.UL),
)
