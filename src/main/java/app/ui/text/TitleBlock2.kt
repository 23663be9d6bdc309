/*
 * Holds one title text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleBlock2(val title: TextResource = TextResource(ResourceIds.titleBlock2Title))
