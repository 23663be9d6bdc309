/*
 * Exposes one header text reference, defaulting to the header resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder8(val header: TextRes = TextRes(ResourceIds.header))
