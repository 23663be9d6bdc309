/*
 * Keeps one private helper TextRes, which defaults to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HelperTextHolder(
    private val helperText: TextRes = TextRes(ResourceIds.helperText)
)
