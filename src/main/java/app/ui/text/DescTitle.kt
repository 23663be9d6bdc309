/*
 * Holds a description and its title, each from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescTitle(
    val desc: TextRes = TextRes(ResourceIds.desc),
    val title: TextRes = TextRes(ResourceIds.descTitle),
) {
}
