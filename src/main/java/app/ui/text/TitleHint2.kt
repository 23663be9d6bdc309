/*
 * Holds one private title TextRes, defaulting to ResourceIds.titleHint2Title when not passed.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHint2(private val title: TextRes = TextRes(ResourceIds.titleHint2Title))
