/*
 * Exposes one header TextRes, defaulting to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText12(val header: TextRes = TextRes(ResourceIds.header_text12_header))
