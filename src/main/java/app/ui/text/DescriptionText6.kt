/*
 * Is a TextRes built from descriptionText6Base, and it also keeps a private description text.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText6(private val description: TextRes = TextRes(ResourceIds.descriptionText6Description)) : TextRes(ResourceIds.descriptionText6Base)
