/*
 * Holds a private DescriptionSubtitle named moblie and a private title text from resources.
 */
package app.ui.text

import app.res.ResourceIds

class MobileTitleText(private val moblie: DescriptionSubtitle = DescriptionSubtitle(), private val title: TextRes = TextRes(ResourceIds.mobileTitle))
