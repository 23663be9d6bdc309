/*
 * Groups a header text with nested auto, document and web text models, each built with its
 * defaults.
 */
package app.ui.text

import app.res.ResourceIds

class PlatformSectionsModel(
    val auto: DescriptionTitleState3 = DescriptionTitleState3(),
    val document: TitleDescription = TitleDescription(),
    val header: TextRes = TextRes(ResourceIds.platformSectionsHeader),
    val web: DescriptionTitleSet = DescriptionTitleSet(),
)
