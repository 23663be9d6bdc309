/*
 * Bundles the text entries for a limit-count dialog, each a TextRes defaulting to its own fixed
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class LimitCountDialogText(
    private val create: TextRes = TextRes(id = ResourceIds.limit_count_create),
    val limitCountDescription: TextRes = TextRes(id = ResourceIds.limit_count_description),
    val title: TextRes = TextRes(id = ResourceIds.limit_count_title),
)
