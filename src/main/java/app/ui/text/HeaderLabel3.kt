/*
 * Holds one header text resource keyed by its ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderLabel3(
    val header: TextRes = TextRes(ResourceIds.HEADER_LABEL_HEADER)
)
