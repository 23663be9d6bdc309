/*
 * Exposes a blocked TextRes built by default from ResourceIds.blockedText2Blocked.
 */
package app.ui.text

import app.res.ResourceIds

class BlockedText2(val blocked: TextRes = TextRes(ResourceIds.blockedText2Blocked))
