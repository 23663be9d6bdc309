/*
 * Holds one title text, defaulting to the ResourceIds.Cx resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class DefaultTitleHolder(private val title: TextRes = TextRes(ResourceIds.Cx))
