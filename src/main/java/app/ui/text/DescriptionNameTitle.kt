/*
 * Groups nested description and name holders with a title string keyed by
 * ResourceIds.descriptionNameTitle.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionNameTitle(
    val description: EmptyState3 = EmptyState3(),
    val name: EmptyText = EmptyText(),
    val title: TextRes = TextRes(ResourceIds.descriptionNameTitle),
)
