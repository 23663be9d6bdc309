/*
 * Holds one heading title built from the headingTitle resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeadingText(
    val title: TextRes = TextRes(ResourceIds.headingTitle),
) {
}
