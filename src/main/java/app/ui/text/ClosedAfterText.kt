/*
 * Holds the closed-after text, created by default from its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ClosedAfterText(
    val closedAfter: TextRes = TextRes(ResourceIds.closedAfter),
) {
}
