/*
 * Pairs description and title text references, defaulting to the details resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle18(
    private val description: TextRes = TextRes(ResourceIds.details_description),
    private val title: TextRes = TextRes(ResourceIds.details_title),
)
