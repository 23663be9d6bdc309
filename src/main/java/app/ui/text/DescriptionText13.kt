/*
 * Keeps one private description text, taken from the description resource by default.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText13(private val description: TextRes = TextRes(ResourceIds.descriptionText))
