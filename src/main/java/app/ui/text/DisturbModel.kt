/*
 * Keeps a private disturb text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DisturbModel(
    private val disturb: TextRes = TextRes(ResourceIds.disturb)
)
