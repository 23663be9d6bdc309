/*
 * Holds a call description, a call title and a with-user call description, each defaulting to a
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescTitleCallText(
    private val desc: TextRes = TextRes(ResourceIds.callDesc),
    private val title: TextRes = TextRes(ResourceIds.callTitle),
    private val withUserCallDesc: TextRes = TextRes(ResourceIds.withUserCallDesc)
)
