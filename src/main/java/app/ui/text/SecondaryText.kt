/*
 * Holds a single v2 text resource that has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class SecondaryText(
    val v2: TextRes = TextRes(ResourceIds.secondaryTextV2)
)
