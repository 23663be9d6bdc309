/*
 * HeaderHolder2 exposes one header TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder2(val header: TextRes = TextRes(ResourceIds.headerHolder2Header))
