/*
 * Exposes one message description TextRes built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MessageDescriptionText(
    val description: TextRes = TextRes(ResourceIds.messageDescription)
)
