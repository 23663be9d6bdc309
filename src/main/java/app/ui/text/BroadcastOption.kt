/*
 * Holds the broadcast label text, defaulting to ResourceIds.broadcast.
 */
package app.ui.text

import app.res.ResourceIds

public class BroadcastOption(
    public val broadcast: TextRes = TextRes(ResourceIds.broadcast)
)
