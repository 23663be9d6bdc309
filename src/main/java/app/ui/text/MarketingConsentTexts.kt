/*
 * Holds the allow and disallow marketing texts privately; both still count in equality.
 */
package app.ui.text

import app.res.ResourceIds

data class MarketingConsentTexts(
    private val allowMarketing: TextRes = TextRes(ResourceIds.allowMarketing),
    private val disallowMarketing: TextRes = TextRes(ResourceIds.disallowMarketing),
)
