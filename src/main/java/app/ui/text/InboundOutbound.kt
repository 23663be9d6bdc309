/*
 * Pairs the inbound and outbound text resources, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class InboundOutbound(
    val inbound: TextRes = TextRes(ResourceIds.inboundOutboundInbound),
    val outbound: TextRes = TextRes(ResourceIds.inboundOutboundOutbound)
)
