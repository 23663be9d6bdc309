/*
 * Holds two copy-link texts, one for chat and one for meet.
 */
package app.ui.text

import app.res.ResourceIds

public class CopyLinks(
    private val copyChatLink: TextRes = TextRes(ResourceIds.copyChatLink),
    private val copyMeetLink: TextRes = TextRes(ResourceIds.copyMeetLink),
)
