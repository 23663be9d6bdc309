/*
 * Holds one public message TextRes, which defaults to messageMessage.
 */
package app.ui.text

import app.res.ResourceIds

class MessageModel(val message: TextRes = TextRes(ResourceIds.messageMessage))
