/*
 * Holds a changing message text and a homepage URL text, each from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ChangingMessageModel(
    val changingMessage: TextRes = TextRes(ResourceIds.changingMessage),
    val homepageUrl: TextRes = TextRes(ResourceIds.homepageUrl)
)
