/*
 * Groups four promo text resources (button, message, notice, subtitle), each defaulting to its own
 * ResourceIds entry unless the caller supplies another TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class PromoTexts(
    private val button: TextRes = TextRes(ResourceIds.promoButton),
    private val message: TextRes = TextRes(ResourceIds.promoMessage),
    private val notice: TextRes = TextRes(ResourceIds.promoNotice),
    private val subtitle: TextRes = TextRes(ResourceIds.promoSubtitle)
)
