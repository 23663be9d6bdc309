/*
 * NotAllowedText exposes one notAllowed TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NotAllowedText(
        val notAllowed: TextRes = TextRes(ResourceIds.notAllowedTextNotAllowed)
)
