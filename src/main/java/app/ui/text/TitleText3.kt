/*
 * Holds one title text that defaults to a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleText3(
    val title: TextRes = TextRes(ResourceIds.xj),
)
