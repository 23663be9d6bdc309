/*
 * Holds one description text, defaulting to the ResourceIds.Va resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText5(private val description: TextRes = TextRes(ResourceIds.Va))
