/*
 * Holds the reload text, built by default from its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ReloadText(
    val reload: TextRes = TextRes(ResourceIds.reload),
) {
}
