/*
 * Holds footer, header and placeholder text resources; each default reads a distinct ResourceIds
 * constant, so overriding one leaves the others intact.
 */
package app.ui.text

import app.res.ResourceIds

class FooterHeaderPlaceholder(
    val footer: TextRes = TextRes(ResourceIds.FOOTER_HEADER_PLACEHOLDER_FOOTER),
    val header: TextRes = TextRes(ResourceIds.FOOTER_HEADER_PLACEHOLDER_HEADER),
    val placeholder: TextRes = TextRes(ResourceIds.FOOTER_HEADER_PLACEHOLDER_PLACEHOLDER)
)
