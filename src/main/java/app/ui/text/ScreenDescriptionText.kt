/*
 * Exposes one screen description as a TextRes over a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ScreenDescriptionText(
    val description: TextRes = TextRes(ResourceIds.screenDescription)
)
