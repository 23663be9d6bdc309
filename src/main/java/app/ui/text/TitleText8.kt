/*
 * Exposes one title TextRes, which defaults to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText8(
    val title: TextRes = TextRes(ResourceIds.titleTextTitle)
)
