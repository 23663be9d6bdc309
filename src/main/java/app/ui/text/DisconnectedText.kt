/*
 * Exposes a disconnected TextRes, defaulting to ResourceIds.disconnectedText when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class DisconnectedText(val disconnected: TextRes = TextRes(ResourceIds.disconnectedText))
