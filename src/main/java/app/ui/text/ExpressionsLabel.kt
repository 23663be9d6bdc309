/*
 * Holds one public expressions text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ExpressionsLabel(val expressions: TextRes = TextRes(ResourceIds.Zp))
