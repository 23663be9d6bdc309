/*
 * Holds the public connecting text, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ConnectingText(
    val connecting: TextRes = TextRes(ResourceIds.connectingTextConnecting)
)
