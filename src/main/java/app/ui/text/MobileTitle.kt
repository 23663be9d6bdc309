/*
 * Combines a private PromoTexts group with a private title TextRes, both built with defaults when
 * omitted.
 */
package app.ui.text

import app.res.ResourceIds

class MobileTitle(
    private val mobile: PromoTexts = PromoTexts(),
    private val title: TextRes = TextRes(ResourceIds.mobileTitleTitle)
)
