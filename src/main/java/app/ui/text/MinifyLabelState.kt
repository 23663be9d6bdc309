/*
 * Is itself a TextRes for the minify label resource id, and also holds a separate minify text.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyLabelState(
    private val minify: TextRes = TextRes(ResourceIds.minify),
) : TextRes(
    ResourceIds.minifyLabel,
)
