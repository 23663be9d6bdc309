/*
 * Exposes one public unread text, built from the unread resource unless it is overridden.
 */
package app.ui.text

import app.res.ResourceIds

class UnreadText(val unread: TextRes = TextRes(ResourceIds.unread))
