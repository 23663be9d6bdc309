/*
 * Holds one title text, defaulting to the ResourceIds.qb resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText6(private val title: TextRes = TextRes(ResourceIds.qb))
