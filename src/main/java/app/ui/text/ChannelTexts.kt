/*
 * Is a text resource itself and also holds private texts for the subtitle and for the app push,
 * email, mobile and texting channels.
 */
package app.ui.text

import app.res.ResourceIds

class ChannelTexts(
    private val appPush: TextRes = TextRes(ResourceIds.channelTextsAppPush),
    private val email: TextRes = TextRes(ResourceIds.channelTextsEmail),
    private val mobile: TextRes = TextRes(ResourceIds.channelTextsMobile),
    private val subtitle: TextRes = TextRes(ResourceIds.channelTextsSubtitle),
    private val texting: TextRes = TextRes(ResourceIds.channelTextsTexting)
) : TextRes(
    ResourceIds.channelTexts
)
