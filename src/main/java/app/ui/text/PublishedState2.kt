/*
 * Holds the published and unpublished texts side by side, each built from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class PublishedState2(
    val published: TextRes = TextRes(ResourceIds.published),
    val unpublished: TextRes = TextRes(ResourceIds.unpublished)
)
