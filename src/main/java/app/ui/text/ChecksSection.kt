/*
 * ChecksSection is itself a TextRes for its own resource id, and it also carries consent labels,
 * an optional-required pair and a title.
 */
package app.ui.text

import app.res.ResourceIds

class ChecksSection(
    val checks: ConsentLabels = ConsentLabels(),
    private val section: OptionalRequiredPair = OptionalRequiredPair(),
    private val title: TextRes = TextRes(ResourceIds.checksSectionTitle)
) : TextRes(ResourceIds.checksSection)
