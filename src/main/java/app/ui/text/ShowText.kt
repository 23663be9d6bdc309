/*
 * ShowText exposes one show TextRes, built from its resource id by default.
 */
package app.ui.text

import app.res.ResourceIds

class ShowText(val show: TextRes = TextRes(ResourceIds.showTextShow))
