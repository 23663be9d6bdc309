/*
 * Holds one description text, with a new default TextRes built for each instance.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText11(
    val description: TextRes = TextRes(ResourceIds.descriptionText),
) {
}
