/*
 * Holds a section title, with a new default TextRes built for each instance.
 */
package app.ui.text

import app.res.ResourceIds

class SectionTitle3(
    val title: TextRes = TextRes(ResourceIds.sectionTitle),
) {
}
