/*
 * Exposes a header TextRes that defaults to the headerHolder4Header resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder4(val header: TextRes = TextRes(ResourceIds.headerHolder4Header))
