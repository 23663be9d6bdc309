/*
 * A text resource with its own id that groups the open source license and terms of service texts,
 * each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class LegalLinks(
    val openSourceLicense: TextRes = TextRes(ResourceIds.legalLinksOpenSourceLicense),
    val termsOfService: TextRes = TextRes(ResourceIds.legalLinksTermsOfService)
) : TextRes(ResourceIds.legalLinks)
