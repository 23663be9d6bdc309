/*
 * Pairs a private Loaded instance with a private title UiText, both built by default.
 */
package app.ui.text

import app.res.ResourceIds

class SectionTitle(
    private val section: Loaded = Loaded(),
    private val title: UiText = UiText(ResourceIds.sectionTitleTitle)
)
