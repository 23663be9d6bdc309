/*
 * Holds a single title TextRes, which defaults to the ResourceIds.titleStateTitle resource.
 */
package app.ui.text

import app.res.ResourceIds

class TitleState(
    val title: TextRes = TextRes(ResourceIds.titleStateTitle),
)
