/*
 * Holds one title text, defaulting to the ResourceIds.Cu resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder3(private val title: TextRes = TextRes(ResourceIds.Cu))
