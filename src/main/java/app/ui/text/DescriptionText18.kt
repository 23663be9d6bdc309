/*
 * Holds one private description text, defaulting to a TextRes built from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText18(private val description: TextRes = TextRes(ResourceIds.dm))
