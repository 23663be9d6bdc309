/*
 * Holds the create-channel screen text, which is a button title model plus private subtitle and
 * title TextRes values.
 */
package app.ui.text

import app.res.ResourceIds

class CreateChannelText(
    private val createChannel: ButtonTitleState = ButtonTitleState(),
    private val subtitle: TextRes = TextRes(ResourceIds.createChannelSubtitle),
    private val title: TextRes = TextRes(ResourceIds.createChannelTitle)
)
