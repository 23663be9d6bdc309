/*
 * Is itself a TextRes for ResourceIds.footerPlaceholder, and also carries a nested footer and a
 * placeholder TextRes.
 */
package app.ui.text

import app.res.ResourceIds

data class FooterPlaceholder(
    val footer: EmailVerification = EmailVerification(),
    val placeholder: TextRes = TextRes(ResourceIds.footerPlaceholderPlaceholder),
) : TextRes(ResourceIds.footerPlaceholder)
