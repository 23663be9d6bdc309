/*
 * Holds the in-app chat label text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class InAppChatParams(public val inAppChat: TextRes = TextRes(ResourceIds.inAppChat))
