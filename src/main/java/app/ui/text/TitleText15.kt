/*
 * Wraps one title text built by default from the titleText resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText15(
    val title: TextRes = TextRes(ResourceIds.titleText),
) {
}
