/*
 * Keeps a private message TextRes that defaults to the messageHolder2Message resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MessageHolder2(private val message: TextRes = TextRes(ResourceIds.messageHolder2Message))
