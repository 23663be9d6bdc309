/*
 * Wraps one placeholder text, built from its resource id by default.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHolder5(
    val placeholder: TextRes = TextRes(ResourceIds.placeholder),
) {
}
