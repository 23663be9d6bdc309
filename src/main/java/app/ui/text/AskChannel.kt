/*
 * Is itself a TextRes for askChannel and also carries a mobile variant.
 */
package app.ui.text

import app.res.ResourceIds

class AskChannel(
    val mobile: TextRes = TextRes(ResourceIds.askChannelMobile),
) : TextRes(ResourceIds.askChannel)
