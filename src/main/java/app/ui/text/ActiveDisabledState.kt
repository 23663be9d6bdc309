/*
 * Pairs nested active and disabled text holders with a title text, which defaults to its own
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ActiveDisabledState(
    private val active: DescriptionConfig = DescriptionConfig(),
    private val disabled: DescriptionOnly2 = DescriptionOnly2(),
    val title: TextRes = TextRes(ResourceIds.activeDisabledTitle),
)
