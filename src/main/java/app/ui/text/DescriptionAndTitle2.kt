/*
 * Pairs description and title TextRes entries, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionAndTitle2(val description: TextRes = TextRes(ResourceIds.descriptionAndTitle2Description), val title: TextRes = TextRes(ResourceIds.descriptionAndTitle2Title))
