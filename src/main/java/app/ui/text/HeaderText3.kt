/*
 * HeaderText3 exposes a single header TextRes built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText3(val header: TextRes = TextRes(ResourceIds.headerText3Header))
