/*
 * HeaderOnly keeps one private header TextRes built from its default id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderOnly(private val header: TextRes = TextRes(ResourceIds.headerOnlyHeader))
