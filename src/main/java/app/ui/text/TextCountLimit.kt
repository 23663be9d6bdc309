/*
 * Keeps the private text-count-limit text built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TextCountLimit(
    private val textCountLimit: TextRes = TextRes(ResourceIds.textCountLimit)
)
